/*
 * Upload signature reply: under data, the access key id, the encoded policy and signature, the
 * object key and the address to post to.
 */
package com.bribebex.turnright.SerViceOSS;

/**
 * Signed form fields for a direct upload to the OSS bucket.
 */
public class SignJson {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String accessKeyId;
        /**
         * Both values stay as Base64 text; nothing in this class decodes them.
         */
        private String base64Policy;
        private String base64Signature;
        private String key; // object name, without extension
        /**
         * Like every field here, this is null when the reply omits it, since there are no
         * initializers or setters.
         */
        private String urlForPost;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getBase64Policy() {
            return base64Policy;
        }

        public String getBase64Signature() {
            return base64Signature;
        }

        public String getKey() {
            return key;
        }

        public String getUrlForPost() {
            return urlForPost;
        }
    }
}
