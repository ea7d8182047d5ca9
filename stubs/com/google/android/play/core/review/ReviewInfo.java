// Stand-in for Play's in-app review API (the review service can't be had here).
package com.google.android.play.core.review;

public final class ReviewInfo {
}
