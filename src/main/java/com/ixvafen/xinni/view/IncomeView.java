/*
 * Receives one Income bean on success, or a message string on failure.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.Income;

public interface IncomeView extends BaseView {
    public void successMyIncome(Income bean);
    public void errorMyIncome(String msg);
}
