/*
 * Runs a paged keyword search for teams and passes each page to an ArrayView. The request is built
 * and encrypted like the other search presenters, with chanel 5, and results arrive on the main
 * thread. The keyword is the only state kept, and getList sends nothing while it is empty. Unlike
 * the other searches, the view gets a fixed 1 in place of a record count and has no success or
 * error callbacks, only hideProgress.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;
import android.widget.Toast;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchTeamPresenter extends ListPresenter<ArrayView<Team>> {

        /**
         * Search text for getList. An empty keyword means no request, and a null keyword would
         * make the equals check throw.
         */
        String keyword = "";

        public void setKeyword(String keyword) {
                this.keyword = keyword;
        }

        /**
         * Requests one page counted from 1: page 2 with count 10 asks for at most 10 rows from
         * index 10. The v argument is unused.
         */
        @Override
        public void getList(View v, int page, int count) {
                if (!keyword.equals("")) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("key", "YOUR_API_KEY");
                        params.put("uid", "YOUR_API_UID");
                        params.put("function", "Search");
                        params.put("userid", new UserUtil(view.getContext()).getUserId());
                        params.put("startRowIndex", (page - 1) * count);
                        params.put("maximumRows", count);
                        params.put("keyword", keyword);
                        // chanel 5 separates this search from the sibling presenters that use the
                        // same Search function.
                        params.put("chanel", 5);
                        String json = StringUtil.toJson(params);
                        String date = null;
                        try {
                                // The plaintext is the JSON's character count, an ampersand and
                                // the JSON, encrypted into the single service argument.
                                date = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                                // If encryption or setup throws, the empty catch below ends the
                                // call with nothing sent and no view callback.
                                Subscription subscription = Net.getService().Search_Team(date)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Res<ArrayList<Team>>>() {
                                                @Override
                                                public void onCompleted() {
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                        // An empty result can arrive with data as a string
                                                        // rather than an array, which fails parsing. That
                                                        // exact message is matched to show an empty-result
                                                        // toast instead of the error log. A null message
                                                        // falls through to the error log.
                                                        if ("java.lang.IllegalStateException: Expected BEGIN_ARRAY but was STRING at line 1 column 21 path $.data".equals(e.getMessage())) {
                                                                // The toast uses BaseApp's context rather than the
                                                                // view's. The progress indicator is still hidden
                                                                // afterwards, so an empty search ends with the toast
                                                                // and no list update.
                                                                Toast.makeText(BaseApp.getContext(), "暂无好友", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                                ToolsUtils.print("onError", "获取群组列表失败");
                                                        }

                                                        e.printStackTrace();
                                                        ((ArrayView) view).hideProgress();

                                                }

                                                // Success passes the list with a fixed 1 as the
                                                // second argument, not a count taken from the reply.
                                                // Both branches hide the progress indicator.
                                                @Override
                                                public void onNext(Res<ArrayList<Team>> res) {
                                                        // On a non-200 code a log line is written and the
                                                        // progress indicator is hidden.
                                                        if (res.code == 200) {
                                                                ((ArrayView) view).addNews(res.data, 1);
                                                                ((ArrayView) view).hideProgress();
                                                        } else {
                                                                ToolsUtils.print("onNext", "获取群组列表失败");
                                                                ((ArrayView) view).hideProgress();
                                                        }
                                                }
                                        });
                                addSubscription(subscription);
                        } catch (Exception e) {

                        }
                }
        }
}
