/* Stand-in for the Facebook SDK (not rebuilt here; see README): a status post, its text the quote. */
package com.facebook.share.model;

public final class ShareLinkContent extends ShareContent {
    private final String quote;

    private ShareLinkContent(String quote) {
        this.quote = quote;
    }

    public String getQuote() {
        return quote;
    }

    public static final class Builder {
        private String quote;

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(quote);
        }
    }
}
