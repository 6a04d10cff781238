package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

/**
 * example_create_annotations_dynamically_fragment 布局的视图绑定。
 * <p>
 * 主要组件：
 * <p>
 * - Spinner annotationTypeSelector：用于选择标注类型的下拉框。
 * - Button deleteAnnotation：删除标注的按钮。
 * - IxveVioSurface surface：IxveVio 图表视图组件。
 */
public final class CreateAnnotationsDynamicallyFragmentBinding implements ViewBinding {
    /**
     * 根布局。
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * 与 R.id.annotationTypeSelector 绑定，用于选择标注类型的下拉框。
     */
    @NonNull
    public final Spinner annotationTypeSelector;

    /**
     * 与 R.id.deleteAnnotation 绑定，用于删除标注的按钮。
     */
    @NonNull
    public final Button deleteAnnotation;

    /**
     * 与 R.id.surface 绑定，IxveVio 图表视图组件。
     */
    @NonNull
    public final IxveVioSurface surface;

    /**
     * 构造标注界面视图绑定对象。
     *
     * @param rootView             view: 视图。类型: {@link LinearLayout}
     * @param annotationTypeSelector view: 视图。类型: {@link Spinner}
     * @param deleteAnnotation      view: 视图。类型: {@link Button}
     * @param surface               view: 视图。类型: {@link IxveVioSurface}
     */
    public CreateAnnotationsDynamicallyFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull Spinner annotationTypeSelector,
            @NonNull Button deleteAnnotation,
            @NonNull IxveVioSurface surface) {
        this.rootView = rootView;
        this.annotationTypeSelector = annotationTypeSelector;
        this.deleteAnnotation = deleteAnnotation;
        this.surface = surface;
    }

    /**
     * 返回布局的根视图。
     *
     * @return {@link LinearLayout}
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定标注界面视图组件。
     *
     * @param rootView view: 视图。类型: {@link View}
     * @return {@link CreateAnnotationsDynamicallyFragmentBinding}
     */
    @NonNull
    public static CreateAnnotationsDynamicallyFragmentBinding bind(@NonNull View rootView) {
        // 记录当前查找的视图 ID，缺失时用于错误信息
        int id = R.id.annotationTypeSelector;
        // annotationTypeSelector view: 视图。类型: {@link Spinner}
        Spinner annotationTypeSelector = ViewFinder.findChildViewById(rootView, R.id.annotationTypeSelector);
        if (annotationTypeSelector != null) {
            // Before each lookup, id is set to that view's ID. When a lookup fails, the exception
            // names the first missing view and the later views are never searched.
            id = R.id.deleteAnnotation;
            // deleteAnnotation view: 视图。类型: {@link Button}
            Button deleteAnnotation = ViewFinder.findChildViewById(rootView, R.id.deleteAnnotation);
            if (deleteAnnotation != null) {
                id = R.id.surface;
                // surface view: 视图。类型: {@link IxveVioSurface}
                IxveVioSurface surface = ViewFinder.findChildViewById(rootView, R.id.surface);
                if (surface != null) {
                    // Casts the root to LinearLayout, so bind only accepts a view whose root is a
                    // LinearLayout; any other root type throws ClassCastException.
                    return new CreateAnnotationsDynamicallyFragmentBinding(
                            (LinearLayout) rootView,
                            annotationTypeSelector,
                            deleteAnnotation,
                            surface);
                }
            }
        }
        /**
         * 变量：missingId
         * 类型：String
         * 含义：未找到的资源 ID名称
         */
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when a required view is missing; the message carries the full resource name
        // of the ID still held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 从布局文件膨胀标注界面视图组件。
     *
     * @param inflater view: 视图。类型: {@link LayoutInflater}
     * @return {@link CreateAnnotationsDynamicallyFragmentBinding}
     */
    @NonNull
    public static CreateAnnotationsDynamicallyFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件膨胀标注界面视图组件。
     *
     * @param inflater view: 视图。类型: {@link LayoutInflater}
     * @param parent   view: 视图。类型: {@link ViewGroup}
     * @return {@link CreateAnnotationsDynamicallyFragmentBinding}
     */
    @NonNull
    public static CreateAnnotationsDynamicallyFragmentBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // root View view: 视图。类型: {@link View}
        View root = inflater.inflate(R.layout.example_create_annotations_dynamically_fragment, parent, false);
        // The inflater is never asked to attach; the view is added here instead, after its layout
        // params were resolved against parent. Passing true for attachToParent needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only once the root is already in
        // parent.
        return bind(root);
    }
}
