/*
 * Carries one tag's id and name through a Parcel: writeToParcel writes id and then name, and the
 * Parcel constructor reads them back in that same order.
 */
package www.zhongou.org.cn.bean.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Finds/tags 返回列表中的一个标签：id 与名称；可放进 Bundle（选择标签页回传 "list"）
 */
public class ResponeFlagsBean implements Parcelable {
    private String id;
    private String name;

    /**
     * The reads must follow the write order in writeToParcel; swapping them would put the name
     * into id.
     */
    protected ResponeFlagsBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * Parcelable needs this so instances and arrays can be rebuilt; newArray returns null slots
     * that createFromParcel later fills.
     */
    public static final Creator<ResponeFlagsBean> CREATOR = new Creator<ResponeFlagsBean>() {
        @Override
        public ResponeFlagsBean createFromParcel(Parcel in) {
            return new ResponeFlagsBean(in);
        }

        @Override
        public ResponeFlagsBean[] newArray(int size) {
            return new ResponeFlagsBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
