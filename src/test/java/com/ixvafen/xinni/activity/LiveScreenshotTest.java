package com.ixvafen.xinni.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Environment;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.pullStream.info.VideoInfo;
import com.ixvafen.xinni.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;

/**
 * A screenshot of the live room goes to the gallery. Saving a picture to the gallery
 * decodes it, which needs the real graphics; in that mode the backend of the other tests is not
 * reachable from here, and the screenshot needs none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveScreenshotTest {
    @Test
    public void screenshotIsSavedToTheGallery() {
        // With no backend here, the viewer is put straight into local user storage.
        User me = new User();
        me.Id = 7;
        me.NicName = "看客";
        me.PhotoPath = "";
        new UserUtil(RuntimeEnvironment.getApplication()).putUser(me);
        // As in LiveSupport.watch, animations end at once so the looper can idle while hearts
        // float.
        ValueAnimator.setDurationScale(0);
        // The same extras the search list passes when a room is tapped.
        Intent watch = new Intent(RuntimeEnvironment.getApplication(), LivePullActivity.class)
                .putExtra("videoInfo", new VideoInfo("主播", "rtmp://127.0.0.1:1935/live/8"))
                .putExtra("id", "8").putExtra("avatar", "").putExtra("watchnum", "0").putExtra("nicname", "主播");
        LivePullActivity room = Robolectric.buildActivity(LivePullActivity.class, watch).setup().get();

        TestSupport.click(room.findViewById(R.id.imgCut));
        assertEquals("已截屏至相册", ShadowToast.getTextOfLatestToast());
        // The screenshot is the one file in the Boohee folder.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Boohee").list().length);
    }
}
