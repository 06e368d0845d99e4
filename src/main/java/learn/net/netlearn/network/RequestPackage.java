/*
 * Provides one static method per server endpoint. Each builds a request object from its arguments,
 * takes its HttpParams and passes them, together with a WebApi.Account URL and the caller's
 * JsonCallback, to HttpUitl. All methods except apppay use the GET path, so their replies must be
 * JSON envelopes with errcode 0 to reach onSuccess. apppay goes through the POST path instead.
 * Several endpoints share one request class and so send the same parameter set. Results arrive
 * only through the callback.
 */
package learn.net.netlearn.network;

import android.content.Context;

import learn.net.netlearn.netBean.homebean.AppPayReq;
import learn.net.netlearn.netBean.homebean.BaseUrlReq;
import learn.net.netlearn.netBean.homebean.GetClassBReq;
import learn.net.netlearn.netBean.homebean.GetClassVideoReq;
import learn.net.netlearn.netBean.homebean.GetCourseListReq;
import learn.net.netlearn.netBean.homebean.GetOrderListReq;
import learn.net.netlearn.netBean.homebean.GetdpnbyidReq;
import learn.net.netlearn.netBean.homebean.GetorderstatisticsReq;
import learn.net.netlearn.netBean.homebean.ShppcReq;
import learn.net.netlearn.netBean.homebean.lsBuyCouseReq;
import learn.net.netlearn.netBean.loginNetBean.GetSmsCodeReq;
import learn.net.netlearn.netBean.loginNetBean.GetcbynReq;
import learn.net.netlearn.netBean.loginNetBean.LoginByCodeReq;
import learn.net.netlearn.network.okgo.model.HttpParams;

public class RequestPackage {

    public static class AccountPackage {

        //验证码登陆
        public static void loginByCode(
                final Context context,
                final String  phone,
                final String  smsCode,
                final  JsonCallback pJsonCallback) {

            // Sends the phone as "p" and the code as "sc". On success the callback gets only the
            // envelope's data text.
            HttpParams params = new LoginByCodeReq(phone, smsCode).getParams();
            HttpUitl.upString(context,params , WebApi.Account.VLOGIN, pJsonCallback);
        }

        //获取验证码
        public static void  getsmscode(final Context context,
                                       final  String phone,
                                       final  JsonCallback callback){
            // The phone goes out under "p", the same key the code login uses.
            HttpParams params = new GetSmsCodeReq(phone).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETCODE,callback);
        }

        //GETCBYN  根据名字获取视频信息
        public static  void getcbyn(final Context context,
                                    final String name,
                                    final JsonCallback callback){

            // The name is sent under "n".
            HttpParams params = new GetcbynReq(name).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETCBYN,callback);

        }
        //获取广告  GETADV
        public static  void getadv(final  Context context,
                                   final JsonCallback callback){
            // BaseUrlReq takes no arguments, so only its base parameters are sent. getcscd and
            // getclassa build their params the same way.
            HttpParams params = new BaseUrlReq().getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETADV,callback);
        }
        //获取一级科目  GETCSCD
        public static void getcscd(final Context context, final JsonCallback callback){

            HttpParams params = new BaseUrlReq().getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETCSCD,callback);
        }

        //GET获取二级科目列表
        public static  void getclassa(final  Context context,final  JsonCallback callback){
            HttpParams params = new BaseUrlReq().getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETCLASSA,callback);
        }
        //获取视频基本信息   classb
        public static void getclassb(final Context context, final String id, final JsonCallback callback){
            // Uses the same request class as getcourescid, so both endpoints receive the id in the
            // same form.
            HttpParams params = new GetClassBReq(id).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETCLASSB,callback);
        }
        //获取视频详细 GETCOURESCID
        public static  void  getcourescid(final  Context context,final String id,final JsonCallback callback){
            HttpParams params = new GetClassBReq(id).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETCOURESCID,callback);
        }

        //根据二级分类获取视频列表      GETMVIDEO
        public  static  void  getmvideo(final  Context context,final String id,final JsonCallback callback){
            // getcecid also uses GetClassVideoReq, so its id argument is sent the same way to both
            // endpoints.
            HttpParams params = new GetClassVideoReq(id).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETMVIDEO,callback);
        }

        //判断用户是否购买过该课程       ISGOUMAICOURES
        public static void isgoumaicoures(final Context context,
                                          final String userCode,
                                          final String courseId,
                                          final JsonCallback callback){
            // The user code goes out as "uc" and the course id as "cid".
            HttpParams params = new lsBuyCouseReq(userCode,courseId).getParams();
            HttpUitl.upString(context,params,WebApi.Account.ISGOUMAICOURES,callback);

        }

        // 获取课程列表   GETCOURESLISTCID
        public static  void  getcoureslistcid(final  Context context, final String id,
                                              final JsonCallback callback){
            HttpParams params = new GetCourseListReq(id).getParams();
            // GetCourseListReq is used only here, with a single id.
            HttpUitl.upString(context,params,WebApi.Account.GETCOURESLISTCID,callback);
        }

        // GETORDERLIST
        public static void  getorderlist(final Context context,String userCode,final JsonCallback callback){
            // GetOrderListReq is also used by personaluser, getpayc, zfbpolling and getdpnuslist,
            // each with only a user code.
            HttpParams params = new GetOrderListReq(userCode).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETORDERLIST,callback);
        }

        // PERSONALUSER
        public  static  void personaluser(final Context context, String userCode,final  JsonCallback callback){
            HttpParams params = new GetOrderListReq(userCode).getParams();
            HttpUitl.upString(context,params,WebApi.Account.PERSONALUSER,callback);
        }
        // GETORDERSTATISTICS
        public  static void  getorderstatistics(final Context context ,String userCode,final  JsonCallback callback){
            // Shares GetorderstatisticsReq with getshppclist, so both endpoints get the same
            // parameters from one user code.
            HttpParams params = new GetorderstatisticsReq(userCode).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETORDERSTATISTICS,callback);
        }

        //SHPPC  shppc上传
        public  static  void shppc(final  Context context,String usercode,String name,String phone
                ,String qq,String address,String content,String bc1,String bc2
                ,final JsonCallback callback){
            // All eight arguments are Strings passed by position, so the call must keep the
            // constructor's order. A swap would still compile.
            HttpParams params = new ShppcReq(usercode,name,phone,qq,address,content,bc1,bc2).getParams();
            HttpUitl.upString(context,params,WebApi.Account.SHPPC,callback);
        }

        // GETSHPPCLIST  shppc获取
        public static void getshppclist(final Context context,
                                        final  String userCode,
                                        final JsonCallback callback){
            HttpParams params = new GetorderstatisticsReq(userCode).getParams();
            // Reuses the statistics request class rather than a list-specific one.
            HttpUitl.upString(context,params,WebApi.Account.GETSHPPCLIST,callback);

        }

        // APPPAY  post请求
        public static void apppay(final Context context,
                                  final  String tradeNo,
                                  final  String tradeName,
                                  final  String tradeAmount,
                                  final  String userCode,
                                  final  String courseId,
                                  final  String tradeDescribe,
                                  final  String t,
                                  final  String tid,
                                  final  JsonCallback callback){
            // AppPayReq receives eight Strings by position. This is the only POST call here, so a
            // reply without "errcode" reaches onSuccess whole instead of failing as in the GET
            // path.
            HttpParams params =new AppPayReq(tradeNo,tradeName,tradeAmount,userCode,courseId,tradeDescribe,t,tid).getParams();
            HttpUitl.upPosString(context,params,WebApi.Account.APPPAY,callback);

        }

        //      GETCECID  获取视频详情
        public static void getcecid(final Context context, final String courseId, final  JsonCallback callback){
            // Sends the course id through GetClassVideoReq, in the same form that getmvideo uses
            // for its id.
            HttpParams params =new GetClassVideoReq(courseId).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETCECID,callback);
        }
        //      GETPAYC
        public static void getpayc(final Context context, final String userCode,final  JsonCallback callback){
            HttpParams params =new GetOrderListReq(userCode).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETPAYC,callback);
        }
        //     ZFBPOLLING
        public static void zfbpolling(final Context context, final  String userCode, final  JsonCallback callback){
            HttpParams params =new GetOrderListReq(userCode).getParams();
            // A user code alone forms the request; the callback gets the data text once errcode is
            // 0.
            HttpUitl.upString(context,params,WebApi.Account.ZFBPOLLING,callback);
        }

        //    GETDPNUSLIST    获取订单列表
        public static void getdpnuslist(final Context context,final String usercode, final JsonCallback callback){
            HttpParams params =new GetOrderListReq(usercode).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETDPNUSLIST,callback);

        }
        //    GETDPNBYID     获取订单详情
        public  static void getdpnbyid(final Context context,final String dpid,final JsonCallback callback){
            // dpid goes through GetdpnbyidReq.
            HttpParams params =new GetdpnbyidReq(dpid).getParams();
            HttpUitl.upString(context,params,WebApi.Account.GETDPNBYID,callback);

        }
    }
}
