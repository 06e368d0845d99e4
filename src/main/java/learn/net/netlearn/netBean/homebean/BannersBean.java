package learn.net.netlearn.netBean.homebean;

/**
 * A home banner: img is the picture url, imgurl the id of the course a tap opens.
 */
public class BannersBean {

    private String img;
    private String imgurl;

    public String getImg() {
        return img;
    }

    public String getImgurl() {
        return imgurl;
    }
}
