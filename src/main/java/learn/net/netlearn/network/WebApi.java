/*
 * Holds the endpoint addresses as String constants grouped under Account. RequestPackage pairs
 * each with a request class and passes it to HttpUitl. The endpoint constants are absolute HTTPS
 * addresses on a single host, so moving servers means editing each one.
 */
package learn.net.netlearn.network;

/**
 * Contains only static constants. Because the class is final, it cannot be subclassed to change
 * them.
 */
public final class WebApi {

    /**
     * These are compile-time constant Strings, so Java inlines them into the classes that use
     * them. After changing one, those users must be recompiled to see the new value.
     */
    public static final class Account {

        public static final String  WY = "";
        /** 验证码登陆*/
        public static final String VLOGIN = "https://www.learnapp.example/user.php";

        /** 获取验证码*/
        public static final  String GETCODE = "https://www.learnapp.example/sms/smssend.php";

        /** GETCBYN  根据名字获取视频信息 */
        public static final String GETCBYN  = "https://www.learnapp.example/getcbyn.php";

        //GETADV  获取广告
        public static final  String GETADV = "https://www.learnapp.example/getadv.php";

        //GETCSCD  获取一级科目
        public static  final  String GETCSCD ="https://www.learnapp.example/getcscd.php";

        //GETCLASSA  GET获取二级科目列表
        public static final  String GETCLASSA = "https://www.learnapp.example/getclassa.php";

        //获取视频基本信息   classb
        public static final  String GETCLASSB = "https://www.learnapp.example/classb.php";

        //GETCOURESCID  获取视频详细
        public static final  String GETCOURESCID = "https://www.learnapp.example/getcourescid.php";

        //GETMVIDEO  根据二级分类获取视频列表
        public static  final  String GETMVIDEO = "https://www.learnapp.example/getmvideo.php";

        //ISGOUMAICOURES
        public static final String ISGOUMAICOURES ="https://www.learnapp.example/isgoumaicoures.php";

        //GETCOURESLISTCID
        public static  final String  GETCOURESLISTCID = "https://www.learnapp.example/getcoureslistcid.php";

        // GETORDERLIST
        public static final  String GETORDERLIST ="https://www.learnapp.example/getorderlist.php";

        // PERSONALUSER
        public static final String PERSONALUSER = "https://www.learnapp.example/personaluser.php";

        // GETORDERSTATISTICS
        public static final String GETORDERSTATISTICS = "https://www.learnapp.example/getorderstatistics.php";

        //SHPPC  shppc上传
        public static final String SHPPC = "https://www.learnapp.example/shppc.php";

        // GETSHPPCLIST
        public static final  String GETSHPPCLIST = "https://www.learnapp.example/getshppclist.php";

        // APPPAY
        public  static  final String APPPAY ="https://www.learnapp.example/apppay.php";

        //    GETCECID  获取视频详情
        public static final  String GETCECID =  "https://www.learnapp.example/getcecid.php";

        //    GETPAYC
        public static  final  String GETPAYC = "https://www.learnapp.example/getpayc.php";

        //   ZFBPOLLING
        public static  final String ZFBPOLLING  = "https://www.learnapp.example/zfbpolling.php";

        //   GETDPNUSLIST    获取订单列表
        public static  final String GETDPNUSLIST = "https://www.learnapp.example/getdpnalist.php";

        //   GETDPNBYID     获取订单详情
        public static final  String GETDPNBYID = "https://www.learnapp.example/getdpnbyid.php";
    }
}
