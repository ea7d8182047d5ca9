// Stand-in for Play's in-app review API (the review service can't be had here): the review flow is
// always granted, and launching it puts up a short note in place of Play's review sheet.
package com.google.android.play.core.review;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;

public final class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Toast.makeText(activity, "In-app review", Toast.LENGTH_SHORT).show();
        return new Task<>(null);
    }
}
