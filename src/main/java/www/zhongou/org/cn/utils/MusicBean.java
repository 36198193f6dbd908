package www.zhongou.org.cn.utils;

/**
 * 播放列表中的一首音频
 */
public class MusicBean {
    private String id;
    private String name;
    private String path;
    private String imgPath;
    private String time;
    /**
     * 列表中是否为当前选中项
     */
    public boolean isSelected;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
