/*
 * Builds the chat input's plugin list for each conversation type by taking the default list from
 * DefaultExtensionModule, removing four of its entries and appending custom ones. Group,
 * discussion and private chats get location, red-packet sending, guaranteed-trade orders, audio
 * and video calls and files; every other type gets only the image plugin.
 */
package com.ixvafen.xinni.rongc;

import com.ixvafen.xinni.rongc.provider.SendMoneyProvider;
import com.ixvafen.xinni.rongc.provider.SendOrderProvider;
import com.ixvafen.xinni.utils.ToolsUtils;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {



    @Override
    public List getPluginModules(Conversation.ConversationType conversationType) {
        List pluginModules = super.getPluginModules(conversationType);

        ToolsUtils.print("size",pluginModules.size()+"");

        IPluginModule imagePlugin = new ImagePlugin();//图片
        IPluginModule defaultLocationPlugin = new DefaultLocationPlugin();//位置
        IPluginModule filePlugin = new FilePlugin();//文件
        IPluginModule sendMoney = new SendMoneyProvider();//发红包
        IPluginModule videoPlugin = new VideoPlugin(); //视频
        IPluginModule audioPlugin = new AudioPlugin();//音频
        IPluginModule order = new SendOrderProvider();//担保交易
        // remove(1) shifts the later entries left, so these four calls drop the entries first at
        // indices 1 to 4 and keep index 0; the default list must hold at least five entries or a
        // call throws IndexOutOfBoundsException.
        pluginModules.remove(1);//先删除默认的
        pluginModules.remove(1);
        pluginModules.remove(1);
        pluginModules.remove(1);

        if (conversationType.equals(Conversation.ConversationType.GROUP) || conversationType.equals(Conversation.ConversationType.DISCUSSION)||conversationType.equals(conversationType.PRIVATE)) //群聊、讨论组或单聊添加
        {

            pluginModules.add(defaultLocationPlugin); //显示位置
            pluginModules.add(sendMoney); //发红包
            pluginModules.add(order);//担保交易
            pluginModules.add(audioPlugin);//音频
            pluginModules.add(videoPlugin);//视频
            pluginModules.add(filePlugin);//文件
        } else {
            pluginModules.add(imagePlugin);//图片
        }

        return pluginModules;
    }


}
