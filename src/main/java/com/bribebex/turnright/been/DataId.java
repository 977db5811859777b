/*
 * Describes one input field of a product's data form: its product data id, field id, display name,
 * required flag, score and input way. Each is a plain int or string with a getter and setter.
 */
package com.bribebex.turnright.been;

public  class DataId {

        private int productDataId;
        private int filedId;
        private String name;
        /**
         * isMust and inputWay are bare int codes whose meanings this class neither defines nor
         * checks; a new object holds 0 in each.
         */
        private int isMust;
        private int score;
        private int inputWay;

        public int getProductDataId() {
            return productDataId;
        }

        public void setProductDataId(int productDataId) {
            this.productDataId = productDataId;
        }

        public int getFiledId() {
            return filedId;
        }

        public void setFiledId(int filedId) {
            this.filedId = filedId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsMust() {
            return isMust;
        }

        public void setIsMust(int isMust) {
            this.isMust = isMust;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getInputWay() {
            return inputWay;
        }

        public void setInputWay(int inputWay) {
            this.inputWay = inputWay;
        }
}
