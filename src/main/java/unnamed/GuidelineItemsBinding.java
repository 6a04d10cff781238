package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

/**
 * 显示图表项名称、数值和图表的视图绑定。
 * <p>
 * 主要组件：
 * <p>
 * - TextView itemName：显示图表项名称。
 * - TextView itemValue：显示图表项数值。
 * - IxveVioSurface surface：用于绘制图表的控件。
 */
public final class GuidelineItemsBinding implements ViewBinding {
    /**
     * 此视图的根视图。
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 显示图表项名称的视图，对应 R.id.itemName。
     */
    @NonNull
    public final TextView itemName;

    /**
     * 显示图表项数值的视图，对应 R.id.itemValue。
     */
    @NonNull
    public final TextView itemValue;

    /**
     * 用于绘制图表的控件，对应 R.id.surface。
     */
    @NonNull
    public final IxveVioSurface surface;

    /**
     * 构造图表项视图绑定对象。
     *
     * @param rootView root 视图。类型：{@link ConstraintLayout}
     * @param guideline guideline 视图。类型：{@link Guideline}
     * @param guideline2 guideline2 视图。类型：{@link Guideline}
     * @param itemName itemName 视图。类型：{@link TextView}
     * @param itemValue itemValue 视图。类型：{@link TextView}
     * @param surface surface 视图。类型：{@link IxveVioSurface}
     */
    public GuidelineItemsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline,
            @NonNull Guideline guideline2,
            @NonNull TextView itemName,
            @NonNull TextView itemValue,
            @NonNull IxveVioSurface surface) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.surface = surface;
    }

    /**
     * 获取此视图的根视图。
     *
     * @return 根视图。类型：{@link ConstraintLayout}
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定图表项视图组件。
     *
     * @param rootView rootView 视图。类型：{@link View}
     * @return 绑定后的 {@link GuidelineItemsBinding} 实例。
     */
    @NonNull
    public static GuidelineItemsBinding bind(@NonNull View rootView) {
        // 记录当前查找的视图 ID，缺失时用于错误信息
        int id = R.id.guideline;
        // guideline view 类型：{@link Guideline}
        Guideline guideline = ViewFinder.findChildViewById(rootView, R.id.guideline);
        if (guideline != null) {
            // Lookup order is guideline, guideline2, itemName, itemValue, surface. id always holds
            // the ID being searched, so the error names the first one absent.
            id = R.id.guideline2;
            // guideline2 view 类型：{@link Guideline}
            Guideline guideline2 = ViewFinder.findChildViewById(rootView, R.id.guideline2);
            if (guideline2 != null) {
                id = R.id.itemName;
                // itemName view 类型：{@link TextView}
                TextView itemName = ViewFinder.findChildViewById(rootView, R.id.itemName);
                if (itemName != null) {
                    id = R.id.itemValue;
                    // itemValue view 类型：{@link TextView}
                    TextView itemValue = ViewFinder.findChildViewById(rootView, R.id.itemValue);
                    if (itemValue != null) {
                        id = R.id.surface;
                        // surface view 类型：{@link IxveVioSurface}
                        IxveVioSurface surface = ViewFinder.findChildViewById(rootView, R.id.surface);
                        if (surface != null) {
                            // Both guidelines must exist for bind to succeed, but the constructor
                            // keeps neither in a field. The root must be a ConstraintLayout or the
                            // cast throws.
                            return new GuidelineItemsBinding((ConstraintLayout) rootView, guideline, guideline2,
                                    itemName, itemValue, surface);
                        }
                    }
                }
            }
        }

        // missing_id 类型/含义：未找到的 ID 名称（如：guideline、guideline2 等）
        String missing_id = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name, for example the name of
        // guideline2 when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missing_id));
    }
}
