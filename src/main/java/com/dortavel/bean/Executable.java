/*
 * Callback contract with one method per action. Most methods take no arguments; the Sina and QQ
 * handlers receive a code string, and the submit handler receives the comment text.
 */
package com.dortavel.bean;

public interface Executable {
	
	public void executeHome();
	public void executeCart();
	public void executeAccount();
	public void executeWeixinFriendShip();
	public void executeWeixin();
	public void executeAvatarAlbums();
	public void executeAvatarUpload();
	public void executeHidePop();
	public void executeSina(String code);
	public void executeQQ(String code);
	public void executeHomeProm();
	public void executeSaleHome();
	public void executeBbsHome();
	public void executeSubmitComment(String comment);

}
