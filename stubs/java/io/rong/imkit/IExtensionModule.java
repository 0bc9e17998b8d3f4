// Stand-in for RongCloud IMKit 2.x's io.rong.imkit.IExtensionModule: a module that gives the
// chat's plugin panel its buttons.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
