/*
 * Supplies WebViewJavascriptManager instances. create returns one shared factory, built lazily
 * through the holder class, while get and newInstance construct a new manager on every call. The
 * factory object is shared, but the managers it produces are not.
 */
package com.ralromex.core.webkit.js;

import unnamed.Provider2;

public final class WebViewJavascriptManager_Factory implements Provider2 {
    public static WebViewJavascriptManager_Factory create() {
        return WebViewJavascriptManager_Factory.InstanceHolder.INSTANCE;
    }

    public static WebViewJavascriptManager newInstance() {
        return new WebViewJavascriptManager();
    }

    @Override
    public WebViewJavascriptManager get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * The JVM initializes this field when InstanceHolder is first accessed, which happens
         * inside create.
         */
        static final WebViewJavascriptManager_Factory INSTANCE = new WebViewJavascriptManager_Factory();

        private InstanceHolder() {
        }
    }
}
