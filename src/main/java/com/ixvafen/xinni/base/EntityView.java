/*
 * View contract for screens that receive a single M model.
 */
package com.ixvafen.xinni.base;

public interface EntityView<M> extends BaseView {
    public void model(M model);
}
