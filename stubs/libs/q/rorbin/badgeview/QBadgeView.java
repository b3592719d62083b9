// Stand-in for BadgeView: a small badge view (the app only declares one).
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

public class QBadgeView extends View {
    public QBadgeView(Context context) {
        super(context);
    }
}
