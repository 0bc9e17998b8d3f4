// Stand-in for RongCloud IMKit 2.x's io.rong.imkit.model.ProviderTag: names the message type a
// message template (provider) draws; RongIM.registerMessageTemplate keeps it under that type.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    /**
     * Only messageContent here; the kit's tag also carries display flags such as showPortrait.
     */
    Class<? extends MessageContent> messageContent();
}
