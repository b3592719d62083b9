/*
 * Binds the one CompletedView of SingleViediePlayerActivity by id, searching under the decor view
 * or a given root after the superclass binding has run. unbind nulls it before the superclass
 * clears its own fields.
 */
package com.sytenex.zfcg.main.home.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.CompletedView;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class SingleViediePlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SingleViediePlayerActivity target;

  public SingleViediePlayerActivity_ViewBinding(SingleViediePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleViediePlayerActivity_ViewBinding(SingleViediePlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tasksView = Utils.findRequiredViewAsType(source, R.id.tasks_view, "field 'tasksView'", CompletedView.class);
  }

  @Override
  public void unbind() {
    SingleViediePlayerActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tasksView = null;

    super.unbind();
  }
}
