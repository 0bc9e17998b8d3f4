/*
 * Declares the app's HTTP calls as a Retrofit interface, each returning an RxJava Observable that
 * emits the parsed server reply. Most methods are form-encoded POSTs that send one field named
 * args to the Entry path of one of several services: LoginService, FriendService, SearchService,
 * MessageService, Business, LiveService, VIPService and DistributionCenter. Many methods therefore
 * share an identical URL, and the server can tell them apart only by what the caller packs into
 * args. The exceptions are the two field-map uploads, the multipart fileUpload and GetCharge2,
 * which posts seven named fields to its own GetCharge path. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface.
 */
package com.ixvafen.xinni.network;

import com.ixvafen.xinni.beans.AboutMeBean;
import com.ixvafen.xinni.beans.Area;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.BuildTeam;
import com.ixvafen.xinni.beans.Business;
import com.ixvafen.xinni.beans.BuyVIPBean;
import com.ixvafen.xinni.beans.CardInfo;
import com.ixvafen.xinni.beans.ChaiHongbao;
import com.ixvafen.xinni.beans.CoinAmount;
import com.ixvafen.xinni.beans.CommonlyUsedBean;
import com.ixvafen.xinni.beans.FansContributionBean;
import com.ixvafen.xinni.beans.FriendBean;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.FriendsContactsBean;
import com.ixvafen.xinni.beans.GiftSystem;
import com.ixvafen.xinni.beans.Group;
import com.ixvafen.xinni.beans.Guarantee;
import com.ixvafen.xinni.beans.Hongbao;
import com.ixvafen.xinni.beans.HongbaoList;
import com.ixvafen.xinni.beans.Income;
import com.ixvafen.xinni.beans.IsExist;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.beans.LiveInformation;
import com.ixvafen.xinni.beans.LiveTags;
import com.ixvafen.xinni.beans.MemberRank;
import com.ixvafen.xinni.beans.MemberRankInfo;
import com.ixvafen.xinni.beans.MessageAboutBean;
import com.ixvafen.xinni.beans.MyFansBean;
import com.ixvafen.xinni.beans.MyFriendBean;
import com.ixvafen.xinni.beans.MySendGiftBean;
import com.ixvafen.xinni.beans.MyUnderlingBean;
import com.ixvafen.xinni.beans.NearPeopleOne;
import com.ixvafen.xinni.beans.NewFriendBean;
import com.ixvafen.xinni.beans.Order;
import com.ixvafen.xinni.beans.PayRecordBean;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.beans.RedBagsRecordBean;
import com.ixvafen.xinni.beans.Register;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.SendDaBao;
import com.ixvafen.xinni.beans.SystemInfoBean;
import com.ixvafen.xinni.beans.SystemInfoDetail;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.beans.TeamInfo;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.UpLoadVideo;
import com.ixvafen.xinni.beans.UploadImg;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.beans.UserPhoto;
import com.ixvafen.xinni.beans.WalletList;
import com.ixvafen.xinni.beans.WithDrawRecordBean;
import com.ixvafen.xinni.beans.Xiangyu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiService {
    // 上传图片
    @FormUrlEncoded
    @POST("LoginService.asmx/UpLoadImage")
    Observable<Res<UpLoadImage>> UpLoadImage(@FieldMap Map<String, Object> images);

    // 上传动态视频
    @FormUrlEncoded
    @POST("LoginService.asmx/UpLoadVideo")
    Observable<Res<UpLoadVideo>> UpLoadVideo(@FieldMap Map<String, Object> videos);

    @Multipart
    @POST("UploadVideo.ashx")
    Observable<Res<UpLoadVideo>> fileUpload(@Part List<MultipartBody.Part> video);

    // 注册
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<Res<Register>> Register(@Field("args") String args);

    // 获取用户信息
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<Res<User>> Login(@Field("args") String args);

    //获取常用网址接口
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<Res<ArrayList<CommonlyUsedBean>>> GetWebSite(@Field("args") String args);

    // 获取职业接口
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<Res<ArrayList<Profession>>> SelectAllProfession(@Field("args") String args);

    //获取地区接口
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<Res<ArrayList<Area>>> SelectAreaByParent(@Field("args") String args);

    //获得用户信息（好友）
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<User>> MyInfomation(@Field("args") String args);

    //获得用户信息（自己）
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<Res<FriendDetail>> SelectMyFriend(@Field("args") String args);

    //添加黑名单
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> AddBlackList(@Field("args") String args);

    //移除黑名单
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> DelBlackList(@Field("args") String args);

    //获得用户信息（用户详情）
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<FriendDetail>> FriendInfomation(@Field("args") String args);

    //修改用户接口
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<Res<UploadImg>> ChangeInfor(@Field("args") String args);

    //获取线下商业
    @FormUrlEncoded
    @POST("SearchService.asmx/Entry")
    Observable<Res<ArrayList<Business>>> Search_BusList(@Field("args") String args);

    //获取担保信息
    @FormUrlEncoded
    @POST("SearchService.asmx/Entry")
    Observable<Res<ArrayList<Guarantee>>> Search_DanBaoList(@Field("args") String args);

    //搜索朋友动态
    @FormUrlEncoded
    @POST("SearchService.asmx/Entry")
    Observable<Res<ArrayList<Group>>> Search_Dongtai(@Field("args") String args);

    //搜索群组
    @FormUrlEncoded
    @POST("SearchService.asmx/Entry")
    Observable<Res<ArrayList<Team>>> Search_Team(@Field("args") String args);

    //创建群组
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<BuildTeam>> BuildTeam(@Field("args") String args);

    //申请好友
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> ApplyFriend(@Field("args") String args);

    //通过好友申请
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> PassFriendApply(@Field("args") String args);

    //获取申请好友列表
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<NewFriendBean>>> GetAppLlyingFriendList(@Field("args") String args);

    //获取朋友列表
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<MyFriendBean>>> GetFriendList(@Field("args") String args);

    //获取城市朋友列表
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<FriendBean>>> GetCityFriendList(@Field("args") String args);

    //我的群组
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<Team>>> SelectAllTeamByUserId(@Field("args") String args);

    //编辑群组
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> EditTeam(@Field("args") String args);

    //推荐群组
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<Team>>> SelectTopTeam(@Field("args") String args);

    //获取群成员信息
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<TeamInfo>> SelectTeamMember(@Field("args") String args);

    //解散群组
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<Team>> DismissTeam(@Field("args") String args);

    //删除好友
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> DeleteFriend(@Field("args") String args);

    //获取朋友圈动态
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<ArrayList<Group>>> SelectMyMessage(@Field("args") String args);

    //获取用户动态 详细
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<Group>> SelectOneMessage(@Field("args") String args);

    //评论
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<Group>> SaveComment(@Field("args") String args);

    //删除评论
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res> DeletComment(@Field("args") String args);

    //获取所有动态  分页显示
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<ArrayList<Group>>> SelectAllDongtai(@Field("args") String args);

    //动态 赞或取消
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<ArrayList<String>>> SaveDongtai(@Field("args") String args);

    //获取密友信息
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<FriendDetail>> SelectFriendById(@Field("args") String args);

    //获取群信息
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<Team>> SelectTeamById(@Field("args") String args);

    //获取附近的人
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<NearPeopleOne>>> SelectNearbyUser(@Field("args") String args);

    //获取附近的人   显示女生
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<NearPeopleOne>>> SelectNearbyUserXS(@Field("args") String args);

    // 通讯录
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<FriendsContactsBean>>> PhoneListIsFriend(@Field("args") String args);

    //按手机号查找用户
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<FriendDetail>>> SearchFriendByPhone(@Field("args") String args);

    //发送需求
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res> SendBusine(@Field("args") String args);

    //获取附近动态
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<ArrayList<Group>>> SelectFuJinDongtai(@Field("args") String args);

    //朋友圈 我的线下商业
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<ArrayList<Business>>> SelectBusList(@Field("args") String args);

    //朋友圈 我的担保
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<ArrayList<Guarantee>>> SelectDanBaoList(@Field("args") String args);

    //线下 我的商业需求
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<ArrayList<Business>>> SelectUserBusList(@Field("args") String args);

    //线下 我的担保
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<ArrayList<Guarantee>>> SelectUserDanBList(@Field("args") String args);

    //获取城市列表
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<AreaProvince>>> GetCityList(@Field("args") String args);

    //私信箱 列表
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<ArrayList<MessageAboutBean>>> SelectMessageAbout(@Field("args") String args);

    //发送一句话 线下
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<Business>> SaveComment2(@Field("args") String args);

    //发送一句话 担保
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<Guarantee>> SaveComment3(@Field("args") String args);

    //获取系统通知
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<ArrayList<SystemInfoBean>>> SelectAllSysTem(@Field("args") String args);

    //隐私设置
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> PrivacySet(@Field("args") String args);

    //获得赞我的列表
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<ArrayList<AboutMeBean>>> AboutMe(@Field("args") String args);

    //获得礼物系统列表
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<GiftSystem>> GiftSystem(@Field("args") String args);

    //进入直播室
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res> MayBeginLive(@Field("args") String args);

    //刷新进来 头像列表
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<ArrayList<UserPhoto>>> ReshLiveUserPhoto(@Field("args") String args);

    //结束直播
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<LiveBean>> liveOver(@Field("args") String args);

    //获取回放视频
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<ArrayList<LiveBean>>> SelectLiveList(@Field("args") String args);

    //获取直播标签
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<ArrayList<LiveTags>>> LiveTags(@Field("args") String args);

    //获取 我的回放视频
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<ArrayList<LiveBean>>> SelectMyLiveList(@Field("args") String args);

    //获取 我的粉丝列表
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<ArrayList<MyFansBean>>> MyFansList(@Field("args") String args);

    //获取 我的收藏列表
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<ArrayList<MyFansBean>>> MyFaveourite(@Field("args") String args);

    //获取 粉丝榜 列表
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<ArrayList<FansContributionBean>>> FansGiftsList(@Field("args") String args);

    //获取我送出的礼物列表
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<ArrayList<MySendGiftBean>>> MySendGiftList(@Field("args") String args);

    //获取我收到的礼物列表
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<ArrayList<MySendGiftBean>>> MyReceiveGiftList(@Field("args") String args);

    //获取系统通知  详情
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res<SystemInfoDetail>> GetSysNew(@Field("args") String args);

    //获取直播公告
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res<ArrayList<LiveInformation>>> GetLiveMessage(@Field("args") String args);

    //举报直播
    @FormUrlEncoded
    @POST("LiveService.asmx/Entry")
    Observable<Res> reportLive(@Field("args") String args);

    //获取我的线下商家列表
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<ArrayList<Order>>> GetBusinessList(@Field("args") String args);

    //商家列表取消交易
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res> CancelBusiness(@Field("args") String args);

    //完成交易
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res> CompleteOrder(@Field("args") String args);

    //查看订单详情
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<Order>> BusinessContent(@Field("args") String args);

    //领取红包
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<SendDaBao>> DealBusiness(@Field("args") String args);

    //发送订单
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<Order>> SendBusiness(@Field("args") String args);

    //发红包
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<SendDaBao>> SendDaBao(@Field("args") String args);

    //判断是否可发红包
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<SendDaBao>> CanSendOrder(@Field("args") String args);

    //判断是否存在
    @FormUrlEncoded
    @POST("Business.asmx/Entry")
    Observable<Res<IsExist>> IsExist(@Field("args") String args);

    //我的钱包列表
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<ArrayList<WalletList>>> MyRecvicePacket(@Field("args") String args);

    //发单个红包
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<Hongbao>> SendSingleRedPacket(@Field("args") String args);

    //拆红包
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<ChaiHongbao>> OpenSingleRedPacket(@Field("args") String args);

    //发普通红包
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<Hongbao>> SendManyOrdinaryPacket(@Field("args") String args);

    //领普通红包
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<ChaiHongbao>> OpenManyOrdinaryPacket(@Field("args") String args);

    //发随机红包
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<Hongbao>> SendManyRandomPacket(@Field("args") String args);

    //判断是否拆完红包
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<Xiangyu>> IsOpenPacket(@Field("args") String args);

    //查看红包领取列表
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<HongbaoList>> ViewPacketList(@Field("args") String args);

    //发单个普通红包
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res> SendManyOrdinaryPacketRed(@Field("args") String args);

    //发随机红包
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res> SendManyRandomPacketRed(@Field("args") String args);

    //申请进入群组
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> ApplyJoinTeam(@Field("args") String args);

    //修改朋友备注
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> UpdateFriendName(@Field("args") String args);

    //退群
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<Team>> QuitGroup(@Field("args") String args);

    //加入群组
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> JoinGroup(@Field("args") String args);

    //获取 分销中心信息
    @FormUrlEncoded
    @POST("DistributionCenter.asmx/Entry")
    Observable<Res<CardInfo>> CardInformation(@Field("args") String args);

    //获取我的红包记录
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<ArrayList<RedBagsRecordBean>>> GetRedBagsRecord(@Field("args") String args);

    //我的下线
    @FormUrlEncoded
    @POST("DistributionCenter.asmx/Entry")
    Observable<Res<ArrayList<MyUnderlingBean>>> MyNetxLevel(@Field("args") String args);

    //修改密码
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<Res> ForgetPassWord(@Field("args") String args);

    //初次设置支付密码
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<Xiangyu>> FristSetPwd(@Field("args") String args);

    //设置支付密码
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res> SetPayPassword(@Field("args") String args);

    //修改支付密码
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res> PayPassWodExt(@Field("args") String args);

    //提交反馈意见
    @FormUrlEncoded
    @POST("MessageService.asmx/Entry")
    Observable<Res> FeedBack(@Field("args") String args);

    //充值
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res> GetCharge(@Field("args") String args);

    //充值2
    @FormUrlEncoded
    @POST("VIPService.asmx/GetCharge")
    Observable<JSONObject> GetCharge2(@Field("function") String function,
                                      @Field("userid") String userId,
                                      @Field("channel") String channel,
                                      @Field("amount") String amount,
                                      @Field("description") String description,
                                      @Field("flag") String flag,
                                      @Field("gods") String gods);

    //实名认证接口
    @FormUrlEncoded
    @POST("DistributionCenter.asmx/Entry")
    Observable<Res> SelectUserRealName(@Field("args") String args);

    //购买VIP接口
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res> GetVipCharge(@Field("args") String args);

    //获取财富榜排名接口
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<ArrayList<MemberRank>>> GetVipRankList(@Field("args") String args);

    //获取VIP社交圈接口
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<MemberRankInfo>> GetVipRankInfo(@Field("args") String args);

    //上传照片
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res> UpLoadPhoto(@Field("args") String args);

    //我的支出记录
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<ArrayList<PayRecordBean>>> GetMyPayRecord(@Field("args") String args);

    /**
     * Posts to the same VIPService.asmx/Entry URL as the other VIP and wallet calls, so the args
     * string alone decides which operation the server runs. The reply is read as a list of
     * BuyVIPBean items.
     */
    @FormUrlEncoded
    @POST("VIPService.asmx/Entry")
    Observable<Res<ArrayList<BuyVIPBean>>> BuyVipList(@Field("args") String args);

    //我的收益
    @FormUrlEncoded
    @POST("DistributionCenter.asmx/Entry")
    Observable<Res<Income>> MyIncome(@Field("args") String args);

    //获取金币
    @FormUrlEncoded
    @POST("DistributionCenter.asmx/Entry")
    Observable<Res<CoinAmount>> MyGoldCoin(@Field("args") String args);

    //获取 提现页面
    @FormUrlEncoded
    @POST("DistributionCenter.asmx/Entry")
    Observable<Res<CardInfo>> WithDrawCash(@Field("args") String args);

    //身份认证接口
    @FormUrlEncoded
    @POST("DistributionCenter.asmx/Entry")
    Observable<Res> IdcardRenzheng(@Field("args") String args);

    // 更新用户经纬度
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> UpdateUserJW(@Field("args") String args);

    // 推荐群
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> TuiJianTeam(@Field("args") String args);

    // 设置是否显示名单
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> SetShowFriendList(@Field("args") String args);

    // 获取黑名单
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res<ArrayList<MyFansBean>>> SelectBlackList(@Field("args") String args);

    // 更新昵称
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<Res> UpdateNicename(@Field("args") String args);

    // 获取支出明细
    @FormUrlEncoded
    @POST("DistributionCenter.asmx/Entry")
    Observable<Res<ArrayList<PayRecordBean>>> GetSpendingList(@Field("args") String args);

    // 获取虾米收入明细
    @FormUrlEncoded
    @POST("DistributionCenter.asmx/Entry")
    Observable<Res<ArrayList<PayRecordBean>>> GetTipLogList(@Field("args") String args);

    // 获取提现详细
    @FormUrlEncoded
    @POST("DistributionCenter.asmx/Entry")
    Observable<Res<ArrayList<WithDrawRecordBean>>> WithDrawListDeital(@Field("args") String args);
}
