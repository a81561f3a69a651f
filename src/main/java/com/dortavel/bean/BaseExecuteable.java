/*
 * Gives every Executable callback an empty body, so a subclass overrides only the actions it
 * handles and every other call does nothing. Sharing, avatar, comment, navigation and popup calls
 * all fall into these empty bodies unless replaced.
 */
package com.dortavel.bean;

public abstract class BaseExecuteable implements Executable {
	@Override
	public void executeWeixin() {

	}

	@Override
	public void executeWeixinFriendShip() {

	}

	@Override
	public void executeQQ(String message) {

	}

	@Override
	public void executeSina(String message) {

	}

	@Override
	public void executeAvatarUpload() {

	}

    @Override
    public void executeAvatarAlbums() {

    }

    @Override
	public void executeSubmitComment(String message) {

	}

	@Override
	public void executeHomeProm() {

	}

	@Override
	public void executeHome() {

	}

	@Override
	public void executeBbsHome() {

	}

	@Override
	public void executeSaleHome() {

	}

	@Override
	public void executeCart() {

	}

	@Override
	public void executeAccount() {

	}

	@Override
	public void executeHidePop() {

	}
}
