/*
 * More reacting users are loaded when the list is scrolled to its bottom and comes to rest. The
 * activity's reactType picks the loader: "reactReponde" calls loadReponde, "reactComment" calls
 * loadComment, and any other value calls loadPublication. lastId picks which reaction flag is
 * passed to that loader. A flag equal to "false" loads nothing for that reaction, and a lastId
 * outside the five handled keys also loads nothing.
 */
package my.game.sntat;

import androidx.recyclerview.widget.RecyclerView;

public final class UsersLikeScrollListener extends RecyclerView.OnScrollListener {
    public final UsersLikeActivity activity;
    public UsersLikeScrollListener(UsersLikeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) is false only at the bottom edge; also requiring
        // SCROLL_STATE_IDLE means a fling triggers one load when it stops, not one per scroll
        // step.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (activity.reactType .equals ("reactReponde")) {
                // A switch on a String compares with equals, so a null lastId throws
                // NullPointerException here.
                switch (activity.lastId) {
                    case "like": {
                        // "smile" reads eyesFlag, "angry" reads andryFlag and "sad" reads cryFlag;
                        // the flag's own value is what the loader receives.
                        if (!activity.likeFlag.equals("false")) {
                            UsersLikeActivity.loadReponde(activity, activity.likeFlag);
                        }
                        break;
                    }
                    case "smile": {
                        if (!activity.eyesFlag.equals("false")) {
                            UsersLikeActivity.loadReponde(activity, activity.eyesFlag);
                        }
                        break;
                    }
                    case "heart": {
                        if (!activity.heartFlag.equals("false")) {
                            UsersLikeActivity.loadReponde(activity, activity.heartFlag);
                        }
                        break;
                    }
                    case "angry": {
                        if (!activity.andryFlag.equals("false")) {
                            UsersLikeActivity.loadReponde(activity, activity.andryFlag);
                        }
                        break;
                    }
                    case "sad": {
                        if (!activity.cryFlag.equals(  "false" )) {
                            UsersLikeActivity.loadReponde(activity, activity.cryFlag);
                        }
                        break;
                    }
                }

            } else if (activity.reactType.equals( ("reactComment") )) {
                // Uses the same key-to-flag mapping as the branch above and differs only in
                // calling loadComment.
                switch (activity.lastId) {
                    case "like": {
                        if (!activity.likeFlag.equals( ("false") )) {
                            UsersLikeActivity.loadComment(activity, activity.likeFlag);
                        }
                        break;
                    }
                    case "smile": {
                        if (!activity.eyesFlag.equals( ("false") )) {
                            UsersLikeActivity.loadComment(activity, activity.eyesFlag);
                        }
                        break;
                    }
                    case "heart": {
                        if (!activity.heartFlag.equals( ("false") )) {
                            UsersLikeActivity.loadComment(activity, activity.heartFlag);
                        }
                        break;
                    }
                    case "angry": {
                        if (!activity.andryFlag.equals( ("false") )) {
                            UsersLikeActivity.loadComment(activity, activity.andryFlag);
                        }
                        break;
                    }
                    case "sad": {
                        if (!activity.cryFlag.equals( ("false") )) {
                            UsersLikeActivity.loadComment(activity, activity.cryFlag);
                        }
                        break;
                    }
                }


            } else {
                // Any reactType other than the two above, including an empty string, lands here; a
                // null reactType throws at the first equals before reaching this point.
                switch (activity.lastId) {
                    case "like": {
                        if (!activity.likeFlag.equals( ("false") )) {
                            UsersLikeActivity.loadPublication(activity, activity.likeFlag);
                        }
                        break;
                    }
                    case "smile": {
                        if (!activity.eyesFlag.equals( ("false") )) {
                            UsersLikeActivity.loadPublication(activity, activity.eyesFlag);
                        }
                        break;
                    }
                    case "heart": {
                        if (!activity.heartFlag.equals( ("false") )) {
                            UsersLikeActivity.loadPublication(activity, activity.heartFlag);
                        }
                        break;
                    }
                    case "angry": {
                        if (!activity.andryFlag.equals( ("false" ))) {
                            UsersLikeActivity.loadPublication(activity, activity.andryFlag);
                        }
                        break;
                    }
                    case "sad": {
                        if (!activity.cryFlag.equals( ("false" ))) {
                            UsersLikeActivity.loadPublication(activity, activity.cryFlag);
                        }
                        break;
                    }
                }
            }
        }
    }
}
