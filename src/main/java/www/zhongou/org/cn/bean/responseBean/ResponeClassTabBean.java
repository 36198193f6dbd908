/*
 * Holds one category as a tree node with an id and a title; son holds child nodes of the same
 * type, so nesting has no fixed depth.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程分类 courses/alltype，son为二级分类
 */
public class ResponeClassTabBean implements Serializable {
    private String id;
    private String title;
    /**
     * Null until filled, so code walking the tree must check it before iterating.
     */
    private List<ResponeClassTabBean> son;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ResponeClassTabBean> getSon() {
        return son;
    }
}
