// Stand-in for the Facebook Audience Network SDK: anything that loads an ad.
package com.facebook.ads;

public interface Ad {
}
