/*
 * Base presenter that holds its view, which attachView must set before subclasses use it.
 */
package com.ixvafen.xinni.base;

public abstract  class BasePresenter<V> {
    protected V view;
   public void attachView(V view){
       this.view = view;
   }

}
