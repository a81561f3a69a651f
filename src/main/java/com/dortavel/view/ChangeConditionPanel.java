/*
 * Declares a single callback that passes an integer position to its implementer.
 */
package com.dortavel.view;

/**
 * 改变面板条件的接口
 */
public interface ChangeConditionPanel {
	void changeConditionPanel(int pos);
}
