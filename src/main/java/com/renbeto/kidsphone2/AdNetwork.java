package com.renbeto.kidsphone2;

/**
 * One entry of the ad-network list: a network by name, or the app's own
 * package name with the number of the network to use, or the house ads.
 */
public class AdNetwork {

	private String name;
	private boolean banner;
	private int customBanner;
	private String link;
	private String img;
	private String img2;
	private boolean push;

	public AdNetwork(String name, boolean banner, int customBanner,
			String link, String img, String img2, boolean push) {
		this.name = name;
		this.banner = banner;
		this.customBanner = customBanner;
		this.link = link;
		this.img = img;
		this.img2 = img2;
		this.push = push;
	}

	public String getName() {
		return name;
	}

	public boolean getBanner() {
		return banner;
	}

	public int getCustomBanner() {
		return customBanner;
	}

	public String getLink() {
		return link;
	}

	public String getImg() {
		return img;
	}

	public String getImg2() {
		return img2;
	}

	public boolean getPush() {
		return push;
	}
}
