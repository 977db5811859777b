/*
 * Holds share content: a page address, a title, body text and an image address, read through
 * getData(); with no setters, unfilled fields read as null.
 */
package com.bribebex.turnright.person.JsonClass;

public class ShareJson {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String webUrl;
        private String title;
        private String content;
        private String imgUrl;

        public String getWebUrl() {
            return webUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
