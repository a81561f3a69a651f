package com.dortavel.bean;

/**
 * 本地相册的一个文件夹：名称、图片张数和第一张图片的路径。
 */
public class ImageBean {

	private String topImagePath;
	private String folderName;
	private int imageCounts;

	public ImageBean(String folderName, String topImagePath, int imageCounts) {
		this.folderName = folderName;
		this.topImagePath = topImagePath;
		this.imageCounts = imageCounts;
	}

	public String getTopImagePath() {
		return topImagePath;
	}

	public String getFolderName() {
		return folderName;
	}

	public int getImageCounts() {
		return imageCounts;
	}
}
