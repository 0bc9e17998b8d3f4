/*
 * Renders guaranteed-trade order messages in the chat list and drives the order's actions when one
 * is tapped. A tap fetches the order's current details from the server by its business id and, on
 * success, fills an OrderDialog whose buttons depend on whether the current user created the order
 * and on its numeric state. Those buttons call the cancel, complete or accept requests, each run
 * through RxJava on an IO thread with results handled on the main thread. The Context captured in
 * newView is shared by the dialog and every toast, and each request's Subscription is kept in one
 * CompositeSubscription.
 */
package com.ixvafen.xinni.rongc.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.beans.Order;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.SendDaBao;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.rongc.messge.OrderMessage;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.widget.OrderDialog;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@ProviderTag(messageContent = OrderMessage.class)
public class OrderProvider extends IContainerItemProvider.MessageProvider<OrderMessage> {


    /**
     * Set by newView and read by showDialog and the request callbacks; it stays null until a view
     * has been created, so those methods depend on newView having run first.
     */
    Context context;

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // applied here; the ViewHolder stored as the tag lets bindView skip repeated findViewById
        // lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.rongc_myorder_item, null);
        ViewHolder viewholder = new ViewHolder();
        viewholder.tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
        viewholder.tv_state = (TextView) view.findViewById(R.id.tv_state);
        viewholder.content = (LinearLayout) view.findViewById(R.id.content);
        viewholder.left = (LinearLayout) view.findViewById(R.id.left);
        viewholder.right = (LinearLayout) view.findViewById(R.id.right);
        view.setTag(viewholder);
        return view;
    }




    @Override
    public void bindView(View v, int position, OrderMessage content, UIMessage message) {
        ViewHolder vh = (ViewHolder) v.getTag();
        // Sent messages show the left container and received ones the right; both branches set
        // both visibilities because a recycled row keeps the previous item's visibility.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//设置显示自己的订单 and 对方
            vh.left.setVisibility(View.VISIBLE);
            vh.right.setVisibility(View.GONE);
            tag = 0;//发送的
        } else {
            vh.left.setVisibility(View.GONE);
            vh.right.setVisibility(View.VISIBLE);
            tag = 1;//接收的
        }

    }

    @Override
    public Spannable getContentSummary(OrderMessage data) {
        return new SpannableString("[担保交易消息]");
    }

    /**
     * A single field overwritten on every bindView call, so it holds 0 or 1 for the most recently
     * bound row rather than for any particular message.
     */
    int tag ;

    @Override
    public void onItemClick(View view, int position, OrderMessage content, UIMessage message) {//点击打开

        // Nothing opens directly here: the dialog appears only after the detail request returns
        // code 200.
        BusinessContent(content.getBusinessId(),content);//点击打开担保交易详情 ，判断以查看相应的详情

    }

    @Override
    public void onItemLongClick(View view, int position, OrderMessage content, UIMessage message) {


    }

    /**
     * Decides the role by comparing the current user id, made a string by concatenating it with
     * "", against business.userid; a match means the viewer created the order. State 0 to 3 picks
     * the labels and buttons below. For example, a creator viewing state 1 gets a complete button
     * wired to CompleteOrder, while another user viewing state 0 gets an accept button wired to
     * DealBusiness.
     */
    public void showDialog(OrderMessage content,Order business){

        OrderDialog orderDialog = new OrderDialog(context);

        orderDialog.tv_name.setText(business.name);
        orderDialog.tv_purchaser.setText(business.purchasename);
        orderDialog.tv_price.setText(business.price);
        orderDialog.tv_descrition.setText(business.content);


        if((""+new UserUtil(BaseApp.getContext()).getUserId()).equals(business.userid)){//如果是发送方点击

            // Hidden first and shown again only for states 0 and 1, so completed and cancelled
            // orders give the creator no action button.
            orderDialog.tv_3.setVisibility(View.GONE);

            if(business.state==0){
                //等待接单，可以取消
                orderDialog.tv_4.setText("等待接单");
                orderDialog.tv_3.setVisibility(View.VISIBLE);
                orderDialog.tv_3.setText("取消订单");
                orderDialog.tv_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cancel request uses the id carried in the chat message, not
                        // business.id; the dialog closes at once without waiting for the response.
                        CancelBusiness(content.getBusinessId());
                        orderDialog.dismiss();
                    }
                });

            }else if(business.state==1){
                orderDialog.tv_4.setText("已接单");
                orderDialog.tv_3.setVisibility(View.VISIBLE);
                orderDialog.tv_3.setText("完成订单");
                orderDialog.tv_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CompleteOrder(content.getBusinessId());
                        orderDialog.dismiss();
                    }
                });
            }else if(business.state==2){
                orderDialog.tv_4.setText("已完成");
            }else if(business.state==3){
                orderDialog.tv_4.setText("已取消");
            }

        }else{

            // For the other party the single-button area and status text are hidden and the
            // two-button row is shown; state 2 later swaps back to the status text.
            orderDialog.tv_3.setVisibility(View.GONE);
            orderDialog.tv_4.setVisibility(View.GONE);
            orderDialog.lltv1andtv2.setVisibility(View.VISIBLE);

            if(business.state==0){
                orderDialog.tv_2.setVisibility(View.VISIBLE);
                orderDialog.tv_1.setText("接单");
                orderDialog.tv_1.setBackgroundResource(R.drawable.shape_3);
                orderDialog.tv_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The message sender's id is passed in, but DealBusiness fills purchaserId
                        // from the logged-in user instead.
                        DealBusiness(content.getSendUserId(),content.getBusinessId());//接单

                        orderDialog.dismiss();
                    }
                });
            }
            else if(business.state==1){
                orderDialog.tv_1.setText("已接单");
                orderDialog.tv_1.setBackgroundResource(R.drawable.shape_1);
                orderDialog.tv_2.setVisibility(View.GONE);
            }
            else if(business.state==2){
                orderDialog.lltv1andtv2.setVisibility(View.GONE);
                orderDialog.tv_4.setVisibility(View.VISIBLE);
                orderDialog.tv_4.setText("已完成");
            }
        }
    }

    /**
     * Created lazily by the first request and then shared by all four request methods; each new
     * Subscription is added to it.
     */
    protected CompositeSubscription mCompositeSubscription;

    ///查询订单详情businessId String businessId
    public void BusinessContent(String businessId,OrderMessage content) {
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("businessId", businessId);

        ToolsUtils.print("businessId", businessId);

        // HttpUtils.getJSONParam takes the method name and the parameter map; the resulting string
        // is the only argument of the matching Net service call.
        String param = HttpUtils.getJSONParam("BusinessContent", obj);
        // The request runs on the IO scheduler, and onNext and onError are delivered on the
        // Android main thread, where showDialog and Toast can touch views.
        Subscription subscribe = Net.getService()
                .BusinessContent(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Order>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError查询订单详情失败");
                    }

                    @Override
                    public void onNext(Res<Order> res) {
                        // Code 200 opens the dialog with the server's Order and code 2 shows a
                        // cancelled-order toast; any other code or a network error is only logged,
                        // so the user sees nothing.
                        if (res.code == 200) {

                            showDialog(content,res.data);
                        }else if(res.code==2){
                            Toast.makeText(context, "该订单已取消", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("onNext", "查询订单详情失败");
                        }
                    }
                });
        if (mCompositeSubscription == null)
            mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(subscribe);
    }

    ///接单businessId String businessId
    public void DealBusiness(String purchaserId,String businessId) {
        HashMap<String, Object> obj = new HashMap<>();
        // purchaserId is filled with the logged-in user's id read through UserUtil.
        obj.put("purchaserId", new UserUtil(BaseApp.getContext()).getUserId());
        obj.put("businessId", businessId);

        String param = HttpUtils.getJSONParam("DealBusiness", obj);
        Subscription subscribe = Net.getService()
                .DealBusiness(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<SendDaBao>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "接单失败");
                    }

                    @Override
                    public void onNext(Res<SendDaBao> res) {
                        // Code 200 alone does not mean the order was accepted: res.data.result
                        // decides between the acceptance toast and a toast of the server's error
                        // text.
                        if (res.code == 200) {

                            if(res.data.result){
                                Toast.makeText(context, "已接单", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(context, res.data.error, Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Log.e("onNext", "接单失败");
                        }
                    }
                });
        if (mCompositeSubscription == null)
            mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(subscribe);
    }



    ///完成订单productid String productid
    public void CompleteOrder(String businessId) {
        HashMap<String, Object> obj = new HashMap<>();
        // The business id goes to the server under the key productid for this request.
        obj.put("productid", businessId);

        String param = HttpUtils.getJSONParam("CompleteOrder", obj);
        Subscription subscribe = Net.getService()
                .CompleteOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "完成订单失败");
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            Toast.makeText(context, "已完成订单", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("onNext", "完成订单失败");
                        }
                    }
                });
        if (mCompositeSubscription == null)
            mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(subscribe);
    }



    ///取消订单businessId String businessId
    public void CancelBusiness(String businessId) {
        HashMap<String, Object> obj = new HashMap<>();
        // Cancelling sends the id under businessId, unlike CompleteOrder's productid key.
        obj.put("businessId", businessId);

        String param = HttpUtils.getJSONParam("CancelBusiness", obj);
        Subscription subscribe = Net.getService()
                .CancelBusiness(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "完成订单失败");
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            Toast.makeText(context, "已取消订单", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("onNext", "取消订单失败");
                        }
                    }
                });
        if (mCompositeSubscription == null)
            mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(subscribe);
    }





    /**
     * Holds the views found in newView so bindView can read them back from the row's tag.
     */
    class ViewHolder {
        TextView tv_order_name;
        TextView tv_state;
        LinearLayout content;
        LinearLayout left;
        LinearLayout right;
    }

}
