/*
 * Holds five string fields, named for question, study, answer and vip H5 pages and for an image
 * URL. Each has a plain getter and setter. None is checked or given a default, so any field that
 * is never set reads as null.
 */
package www.zhongou.org.cn.bean;

public class UrlBean {
    private String questionH5;
    private String studyH5;
    private String answerH5;
    private String vipH5;
    private String imgUrl;

    public String getQuestionH5() {
        return questionH5;
    }

    public void setQuestionH5(String questionH5) {
        this.questionH5 = questionH5;
    }

    public String getStudyH5() {
        return studyH5;
    }

    public void setStudyH5(String studyH5) {
        this.studyH5 = studyH5;
    }

    public String getAnswerH5() {
        return answerH5;
    }

    public void setAnswerH5(String answerH5) {
        this.answerH5 = answerH5;
    }

    public String getVipH5() {
        return vipH5;
    }

    public void setVipH5(String vipH5) {
        this.vipH5 = vipH5;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
