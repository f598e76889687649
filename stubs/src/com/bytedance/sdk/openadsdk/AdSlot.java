// Stand-in for the Pangle ad SDK's AdSlot (com.bytedance.sdk.openadsdk): keeps only the accepted size.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final float expressWidth, expressHeight;

    private AdSlot(float expressWidth, float expressHeight) {
        this.expressWidth = expressWidth;
        this.expressHeight = expressHeight;
    }

    public static class Builder {
        private float width, height;

        /**
         * Code id, deep-link flag, orientation, load type and ad count are dropped here, unlike
         * the SDK's builder, which stores them.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        // 单位dp
        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(width, height);
        }
    }
}
