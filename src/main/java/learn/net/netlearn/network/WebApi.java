package learn.net.netlearn.network;

public final class WebApi {

    public static final class Account {

        public static final String  WY = "";
        /** 验证码登陆*/
        public static final String VLOGIN = "http://www.learnapp.example/user.php";

        /** 获取验证码*/
        public static final  String GETCODE = "http://www.learnapp.example/sms/smssend.php";

        /** GETCBYN  根据名字获取视频信息 */
        public static final String GETCBYN  = "http://www.learnapp.example/getcbyn.php";

        //GETADV  获取广告
        public static final  String GETADV = "http://www.learnapp.example/getadv.php";

        //GETCSCD  获取一级科目
        public static  final  String GETCSCD ="http://www.learnapp.example/getcscd.php";

        //GETCLASSA  GET获取二级科目列表
        public static final  String GETCLASSA = "http://www.learnapp.example/getclassa.php";

        //获取视频基本信息   classb
        public static final  String GETCLASSB = "http://www.learnapp.example/classb.php";

        //GETCOURESCID  获取视频详细
        public static final  String GETCOURESCID = "http://www.learnapp.example/getcourescid.php";

        //GETMVIDEO  根据二级分类获取视频列表
        public static  final  String GETMVIDEO = "http://www.learnapp.example/getmvideo.php";

        //ISGOUMAICOURES
        public static final String ISGOUMAICOURES ="http://www.learnapp.example/isgoumaicoures.php";

        //GETCOURESLISTCID
        public static  final String  GETCOURESLISTCID = "http://www.learnapp.example/getcoureslistcid.php";

        // GETORDERLIST
        public static final  String GETORDERLIST ="http://www.learnapp.example/getorderlist.php";

        // PERSONALUSER
        public static final String PERSONALUSER = "http://www.learnapp.example/personaluser.php";

        // GETORDERSTATISTICS
        public static final String GETORDERSTATISTICS = "http://www.learnapp.example/getorderstatistics.php";

        //SHPPC  shppc上传
        public static final String SHPPC = "http://www.learnapp.example/shppc.php";

        // GETSHPPCLIST
        public static final  String GETSHPPCLIST = "http://www.learnapp.example/getshppclist.php";

        // APPPAY
        public  static  final String APPPAY ="http://www.learnapp.example/apppay.php";

        //    GETCECID  获取视频详情
        public static final  String GETCECID =  "http://www.learnapp.example/getcecid.php";

        //    GETPAYC
        public static  final  String GETPAYC = "http://www.learnapp.example/getpayc.php";

        //   ZFBPOLLING
        public static  final String ZFBPOLLING  = "http://www.learnapp.example/zfbpolling.php";

        //   GETDPNUSLIST    获取订单列表
        public static  final String GETDPNUSLIST = "http://www.learnapp.example/getdpnalist.php";

        //   GETDPNBYID     获取订单详情
        public static final  String GETDPNBYID = "http://www.learnapp.example/getdpnbyid.php";
    }
}
