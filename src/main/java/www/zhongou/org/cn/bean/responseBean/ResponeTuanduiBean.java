/*
 * Describes a team view. team lists the teams that can be picked, lista is a flat member list, and
 * listb groups further members under a title. ListBean is used for every member row, so one row
 * layout can serve both lista and the members inside each listb group.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * Users/selDptList 返回的团队：team 为可切换的团队，lista 为科长，listb 为按首字母分组的科员
 */
public class ResponeTuanduiBean {
    private List<TeamBean> team;
    private List<ListBean> lista;
    private List<ListbBean> listb;

    public List<TeamBean> getTeam() {
        return team;
    }

    public List<ListBean> getLista() {
        return lista;
    }

    public List<ListbBean> getListb() {
        return listb;
    }

    /**
     * 一个团队（科室）：id 和名称
     */
    public static class TeamBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 一个成员：姓名、头像、职务
     */
    public static class ListBean {
        private String username;
        private String photo;
        private String duty;

        public String getUsername() {
            return username;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDuty() {
            return duty;
        }
    }

    /**
     * 一个字母分组：title 为首字母，list 为该组成员
     */
    public static class ListbBean {
        private String title;
        /**
         * Holds the same ListBean type as lista; a group whose list is null or empty still has its
         * title.
         */
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }
    }
}
