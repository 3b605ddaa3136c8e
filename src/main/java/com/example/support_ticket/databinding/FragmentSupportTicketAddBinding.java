/*
 * Holds typed, non-null references to the views of the fragment_support_ticket_add layout, so
 * callers can reach each one without repeated id lookups or casts. A caller either inflates the
 * layout through one of the two inflate methods or hands an already inflated tree to bind. Both
 * paths end in bind, which looks up every id under the root and then either builds the object or
 * throws, naming the first id it could not find. The constructor is private, so bind is the only
 * way an instance is made, and each public field is final and set exactly once.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.support_ticket.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.core.ui.spinner.SearchableSpinner;

/**
 * Implements ViewBinding, whose only requirement is getRoot. The views are exposed as public final
 * fields rather than getters, so callers read them directly, for example binding.btnSubmit. An
 * instance keeps strong references to the whole view tree, so whatever holds the binding also
 * keeps those views reachable until it lets the binding go.
 */
public final class FragmentSupportTicketAddBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to ConstraintLayout. It is private and reached
     * only through getRoot, so the interface method is the single public way to get the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names copy the layout ids, including their capital letters, which is why NewSrId and
     * ScrollView01 begin with one. Renaming an id means renaming the field, the constructor
     * parameter, the assignment and the lookup in bind together.
     */
    @NonNull
    public final TextInputLayout NewSrId;

    /**
     * Declared as android.widget.ScrollView. If the element with this id is a different class, the
     * lookup in bind throws ClassCastException instead of returning null. The declared type here,
     * in the constructor and in bind must therefore change together.
     */
    @NonNull
    public final ScrollView ScrollView01;

    /**
     * Despite the btn prefix this is a MaterialCardView, not a Button. Any click handling on it
     * goes through the ordinary View listener methods.
     */
    @NonNull
    public final MaterialCardView btnCaptureImage;

    /**
     * The only MaterialButton in the binding. The other clickable-looking items are cards and
     * image views.
     */
    @NonNull
    public final MaterialButton btnSubmit;

    /**
     * cardImage1 and cardImage2 are MaterialCardView containers, while image1 and image2 further
     * down are plain ImageView fields with their own ids. Nothing in this class links a card to an
     * image.
     */
    @NonNull
    public final MaterialCardView cardImage1;

    @NonNull
    public final MaterialCardView cardImage2;

    /**
     * The day fields are TextInputLayout containers for all seven weekday names, Friday included.
     * Nothing in this class ties any of them to an edit field, because each view is looked up by
     * its own id.
     */
    @NonNull
    public final TextInputLayout dayFriday;

    @NonNull
    public final TextInputLayout dayMonday;

    @NonNull
    public final TextInputLayout daySaturday;

    @NonNull
    public final TextInputLayout daySunday;

    @NonNull
    public final TextInputLayout dayThursday;

    @NonNull
    public final TextInputLayout dayTuesday;

    @NonNull
    public final TextInputLayout dayWednesday;

    /**
     * The ed set covers six weekday names and has no Friday member, and the same holds for the
     * etNew, new and pd sets. The day and eday sets have all seven, so code that walks over days
     * must not assume every set is the same size.
     */
    @NonNull
    public final TextInputEditText edMonday;

    @NonNull
    public final TextInputEditText edSaturday;

    @NonNull
    public final TextInputEditText edSunday;

    @NonNull
    public final TextInputEditText edThursday;

    @NonNull
    public final TextInputEditText edTuesday;

    @NonNull
    public final TextInputEditText edWednesday;

    /**
     * The eday fields are a separate set from the ed fields above. For example, edayMonday and
     * edMonday are distinct views with distinct ids, so text typed into one is never seen when
     * reading the other.
     */
    @NonNull
    public final TextInputEditText edayFriday;

    @NonNull
    public final TextInputEditText edayMonday;

    @NonNull
    public final TextInputEditText edaySaturday;

    @NonNull
    public final TextInputEditText edaySunday;

    @NonNull
    public final TextInputEditText edayThursday;

    @NonNull
    public final TextInputEditText edayTuesday;

    @NonNull
    public final TextInputEditText edayWednesday;

    /**
     * edtThana uses an edt prefix where its neighbours use et. The lookup in bind uses
     * R.id.edtThana exactly as spelled.
     */
    @NonNull
    public final TextInputEditText edtThana;

    @NonNull
    public final TextInputEditText etBase;

    @NonNull
    public final TextInputEditText etDescription;

    /**
     * The etNew fields hold six weekday names plus SrId and SrName. They sit next to the new
     * TextInputLayout fields declared further down, which share the same day names.
     */
    @NonNull
    public final TextInputEditText etNewMonday;

    @NonNull
    public final TextInputEditText etNewSaturday;

    /**
     * etNewSrId is a TextInputEditText, whereas the similarly named NewSrId at the top is its
     * TextInputLayout counterpart. They are two separate views and two separate lookups.
     */
    @NonNull
    public final TextInputEditText etNewSrId;

    @NonNull
    public final TextInputEditText etNewSrName;

    @NonNull
    public final TextInputEditText etNewSunday;

    @NonNull
    public final TextInputEditText etNewThursday;

    @NonNull
    public final TextInputEditText etNewTuesday;

    @NonNull
    public final TextInputEditText etNewWednesday;

    /**
     * etPrevSrId and etPrevSrName pair by name with the prevSrId and prevSrName TextInputLayout
     * fields below. As elsewhere, the code does not bind them to each other.
     */
    @NonNull
    public final TextInputEditText etPrevSrId;

    @NonNull
    public final TextInputEditText etPrevSrName;

    /**
     * etProblemText is the edit field whose name matches the problem TextInputLayout further down.
     */
    @NonNull
    public final TextInputEditText etProblemText;

    /**
     * A MaterialCardView, looked up like every other view. Its position in the tree relative to
     * the distributor image views is not expressed anywhere in this class.
     */
    @NonNull
    public final MaterialCardView holderSelectDistributor;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    /**
     * AppCompatImageView is a subclass of ImageView, so these fields can be passed wherever the
     * plain ImageView fields such as info or ivArrowDist are accepted.
     */
    @NonNull
    public final AppCompatImageView imageViewDistributor;

    @NonNull
    public final ImageView info;

    @NonNull
    public final ImageView ivArrowDist;

    @NonNull
    public final AppCompatImageView ivCloseDistributor;

    /**
     * The ll fields are LinearLayout containers. Hiding one with setVisibility also hides every
     * child inside it, including children bound separately here; those fields keep pointing at
     * valid views while hidden.
     */
    @NonNull
    public final LinearLayout llBaseThana;

    @NonNull
    public final LinearLayout llDayWiseRoute;

    @NonNull
    public final LinearLayout llDealerZm;

    @NonNull
    public final LinearLayout llImageHolder;

    /**
     * llNewDayWiseRoute, llDayWiseRoute and llPreviousDayWiseRoute are three distinct containers.
     * Each has a matching TextView in tvNewDayWiseRoute, tvDayWiseRoute and previousDayWiseRoute.
     */
    @NonNull
    public final LinearLayout llNewDayWiseRoute;

    @NonNull
    public final LinearLayout llNewDealer;

    @NonNull
    public final LinearLayout llNewSrInfo;

    /**
     * llOldSrInfo and llNewSrInfo are looked up independently, so one can be shown or hidden
     * without touching the other.
     */
    @NonNull
    public final LinearLayout llOldSrInfo;

    @NonNull
    public final LinearLayout llPreviousDayWiseRoute;

    @NonNull
    public final LinearLayout llSrZone;

    /**
     * The new fields are TextInputLayout containers for six weekday names plus newSrName, again
     * without a Friday entry.
     */
    @NonNull
    public final TextInputLayout newMonday;

    @NonNull
    public final TextInputLayout newSaturday;

    @NonNull
    public final TextInputLayout newSrName;

    @NonNull
    public final TextInputLayout newSunday;

    @NonNull
    public final TextInputLayout newThursday;

    @NonNull
    public final TextInputLayout newTuesday;

    @NonNull
    public final TextInputLayout newWednesday;

    @NonNull
    public final MaterialCardView otherImagesHolder;

    /**
     * The pd fields are TextInputLayout containers for the same six weekday names as the new and
     * ed sets. Code indexing them by day must handle Friday separately.
     */
    @NonNull
    public final TextInputLayout pdMonday;

    @NonNull
    public final TextInputLayout pdSaturday;

    @NonNull
    public final TextInputLayout pdSunday;

    @NonNull
    public final TextInputLayout pdThursday;

    @NonNull
    public final TextInputLayout pdTuesday;

    @NonNull
    public final TextInputLayout pdWednesday;

    @NonNull
    public final TextInputLayout prevSrId;

    @NonNull
    public final TextInputLayout prevSrName;

    /**
     * previousDayWiseRoute has no tv prefix but is a TextView, unlike llPreviousDayWiseRoute,
     * which is its LinearLayout namesake.
     */
    @NonNull
    public final TextView previousDayWiseRoute;

    /**
     * problem is a TextInputLayout. Error or hint text for it is set on this container, while its
     * text lives in a TextInputEditText.
     */
    @NonNull
    public final TextInputLayout problem;

    /**
     * The five SearchableSpinner fields are only stored here. This class sets no adapter,
     * selection or listener on them, so each starts in whatever state the layout inflation gives
     * it.
     */
    @NonNull
    public final SearchableSpinner spinnerGroup;

    @NonNull
    public final SearchableSpinner spinnerRemark;

    @NonNull
    public final SearchableSpinner spinnerSr;

    @NonNull
    public final SearchableSpinner spinnerType;

    @NonNull
    public final SearchableSpinner spinnerZone;

    /**
     * The field is camelCase but its id is text_input_layout, so a search for R.id.textInputLayout
     * will not find it.
     */
    @NonNull
    public final TextInputLayout textInputLayout;

    /**
     * tvBase and tvThana carry a tv prefix but are TextInputLayout containers, not TextView
     * instances. Their text is read from a TextInputEditText field or through
     * TextInputLayout.getEditText, which returns whichever edit field the layout wraps.
     */
    @NonNull
    public final TextInputLayout tvBase;

    /**
     * tvDayWiseRoute, tvDistributor, tvExtraCount and tvNewDayWiseRoute are real TextView fields,
     * unlike tvBase and tvThana.
     */
    @NonNull
    public final TextView tvDayWiseRoute;

    @NonNull
    public final TextView tvDistributor;

    @NonNull
    public final TextView tvExtraCount;

    @NonNull
    public final TextView tvNewDayWiseRoute;

    @NonNull
    public final TextInputLayout tvThana;

    /**
     * Private, so bind is the only caller. It stores its arguments without checks and relies on
     * bind having already rejected every null. It takes 88 references: the root plus 87 views.
     * Many neighbouring parameters share a type; 27 TextInputEditText arguments run in a row from
     * edMonday to etProblemText. Swapping two of them at the call site therefore compiles and
     * quietly binds a field to the wrong view.
     */
    private FragmentSupportTicketAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout NewSrId,
            @NonNull ScrollView ScrollView01, @NonNull MaterialCardView btnCaptureImage,
            @NonNull MaterialButton btnSubmit, @NonNull MaterialCardView cardImage1,
            @NonNull MaterialCardView cardImage2, @NonNull TextInputLayout dayFriday,
            @NonNull TextInputLayout dayMonday, @NonNull TextInputLayout daySaturday,
            @NonNull TextInputLayout daySunday, @NonNull TextInputLayout dayThursday,
            @NonNull TextInputLayout dayTuesday, @NonNull TextInputLayout dayWednesday,
            @NonNull TextInputEditText edMonday, @NonNull TextInputEditText edSaturday,
            @NonNull TextInputEditText edSunday, @NonNull TextInputEditText edThursday,
            @NonNull TextInputEditText edTuesday, @NonNull TextInputEditText edWednesday,
            @NonNull TextInputEditText edayFriday, @NonNull TextInputEditText edayMonday,
            @NonNull TextInputEditText edaySaturday, @NonNull TextInputEditText edaySunday,
            @NonNull TextInputEditText edayThursday, @NonNull TextInputEditText edayTuesday,
            @NonNull TextInputEditText edayWednesday, @NonNull TextInputEditText edtThana,
            @NonNull TextInputEditText etBase, @NonNull TextInputEditText etDescription,
            @NonNull TextInputEditText etNewMonday, @NonNull TextInputEditText etNewSaturday,
            @NonNull TextInputEditText etNewSrId, @NonNull TextInputEditText etNewSrName,
            @NonNull TextInputEditText etNewSunday, @NonNull TextInputEditText etNewThursday,
            @NonNull TextInputEditText etNewTuesday, @NonNull TextInputEditText etNewWednesday,
            @NonNull TextInputEditText etPrevSrId, @NonNull TextInputEditText etPrevSrName,
            @NonNull TextInputEditText etProblemText,
            @NonNull MaterialCardView holderSelectDistributor, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull AppCompatImageView imageViewDistributor,
            @NonNull ImageView info, @NonNull ImageView ivArrowDist,
            @NonNull AppCompatImageView ivCloseDistributor, @NonNull LinearLayout llBaseThana,
            @NonNull LinearLayout llDayWiseRoute, @NonNull LinearLayout llDealerZm,
            @NonNull LinearLayout llImageHolder, @NonNull LinearLayout llNewDayWiseRoute,
            @NonNull LinearLayout llNewDealer, @NonNull LinearLayout llNewSrInfo,
            @NonNull LinearLayout llOldSrInfo, @NonNull LinearLayout llPreviousDayWiseRoute,
            @NonNull LinearLayout llSrZone, @NonNull TextInputLayout newMonday,
            @NonNull TextInputLayout newSaturday, @NonNull TextInputLayout newSrName,
            @NonNull TextInputLayout newSunday, @NonNull TextInputLayout newThursday,
            @NonNull TextInputLayout newTuesday, @NonNull TextInputLayout newWednesday,
            @NonNull MaterialCardView otherImagesHolder, @NonNull TextInputLayout pdMonday,
            @NonNull TextInputLayout pdSaturday, @NonNull TextInputLayout pdSunday,
            @NonNull TextInputLayout pdThursday, @NonNull TextInputLayout pdTuesday,
            @NonNull TextInputLayout pdWednesday, @NonNull TextInputLayout prevSrId,
            @NonNull TextInputLayout prevSrName, @NonNull TextView previousDayWiseRoute,
            @NonNull TextInputLayout problem, @NonNull SearchableSpinner spinnerGroup,
            @NonNull SearchableSpinner spinnerRemark, @NonNull SearchableSpinner spinnerSr,
            @NonNull SearchableSpinner spinnerType, @NonNull SearchableSpinner spinnerZone,
            @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout tvBase,
            @NonNull TextView tvDayWiseRoute, @NonNull TextView tvDistributor,
            @NonNull TextView tvExtraCount, @NonNull TextView tvNewDayWiseRoute,
            @NonNull TextInputLayout tvThana) {
        // Each assignment copies a reference and does no new lookup, so each field is the very
        // object found in bind.
        this.rootView = rootView;
        this.NewSrId = NewSrId;
        this.ScrollView01 = ScrollView01;
        this.btnCaptureImage = btnCaptureImage;
        this.btnSubmit = btnSubmit;
        this.cardImage1 = cardImage1;
        this.cardImage2 = cardImage2;
        this.dayFriday = dayFriday;
        this.dayMonday = dayMonday;
        this.daySaturday = daySaturday;
        this.daySunday = daySunday;
        this.dayThursday = dayThursday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.edMonday = edMonday;
        this.edSaturday = edSaturday;
        this.edSunday = edSunday;
        this.edThursday = edThursday;
        this.edTuesday = edTuesday;
        this.edWednesday = edWednesday;
        this.edayFriday = edayFriday;
        this.edayMonday = edayMonday;
        this.edaySaturday = edaySaturday;
        this.edaySunday = edaySunday;
        this.edayThursday = edayThursday;
        this.edayTuesday = edayTuesday;
        this.edayWednesday = edayWednesday;
        this.edtThana = edtThana;
        this.etBase = etBase;
        this.etDescription = etDescription;
        this.etNewMonday = etNewMonday;
        this.etNewSaturday = etNewSaturday;
        this.etNewSrId = etNewSrId;
        this.etNewSrName = etNewSrName;
        this.etNewSunday = etNewSunday;
        this.etNewThursday = etNewThursday;
        this.etNewTuesday = etNewTuesday;
        this.etNewWednesday = etNewWednesday;
        this.etPrevSrId = etPrevSrId;
        this.etPrevSrName = etPrevSrName;
        this.etProblemText = etProblemText;
        this.holderSelectDistributor = holderSelectDistributor;
        this.image1 = image1;
        this.image2 = image2;
        this.imageViewDistributor = imageViewDistributor;
        this.info = info;
        this.ivArrowDist = ivArrowDist;
        this.ivCloseDistributor = ivCloseDistributor;
        this.llBaseThana = llBaseThana;
        this.llDayWiseRoute = llDayWiseRoute;
        this.llDealerZm = llDealerZm;
        this.llImageHolder = llImageHolder;
        this.llNewDayWiseRoute = llNewDayWiseRoute;
        this.llNewDealer = llNewDealer;
        this.llNewSrInfo = llNewSrInfo;
        this.llOldSrInfo = llOldSrInfo;
        this.llPreviousDayWiseRoute = llPreviousDayWiseRoute;
        this.llSrZone = llSrZone;
        this.newMonday = newMonday;
        this.newSaturday = newSaturday;
        this.newSrName = newSrName;
        this.newSunday = newSunday;
        this.newThursday = newThursday;
        this.newTuesday = newTuesday;
        this.newWednesday = newWednesday;
        this.otherImagesHolder = otherImagesHolder;
        this.pdMonday = pdMonday;
        this.pdSaturday = pdSaturday;
        this.pdSunday = pdSunday;
        this.pdThursday = pdThursday;
        this.pdTuesday = pdTuesday;
        this.pdWednesday = pdWednesday;
        this.prevSrId = prevSrId;
        this.prevSrName = prevSrName;
        this.previousDayWiseRoute = previousDayWiseRoute;
        this.problem = problem;
        this.spinnerGroup = spinnerGroup;
        this.spinnerRemark = spinnerRemark;
        this.spinnerSr = spinnerSr;
        this.spinnerType = spinnerType;
        this.spinnerZone = spinnerZone;
        this.textInputLayout = textInputLayout;
        this.tvBase = tvBase;
        this.tvDayWiseRoute = tvDayWiseRoute;
        this.tvDistributor = tvDistributor;
        this.tvExtraCount = tvExtraCount;
        this.tvNewDayWiseRoute = tvNewDayWiseRoute;
        this.tvThana = tvThana;
    }

    /**
     * Returns the same instance that was passed to bind. getRoot().findViewById therefore reaches
     * the same views that the fields hold.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach. Layout parameters on the root element then have no
     * parent to be resolved against, and the caller must place getRoot into a container itself.
     */
    @NonNull
    public static FragmentSupportTicketAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates so that inflation and binding follow a single code path.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With a null parent and attachToParent
     * true, parent.addView throws NullPointerException before bind runs.
     */
    @NonNull
    public static FragmentSupportTicketAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, even when attachToParent is true. If it attached,
        // inflate would return parent instead of the new root, and bind would then search the
        // wrong tree and cast parent to ConstraintLayout. Passing parent here only lets the
        // inflater create layout parameters for the root that suit parent's type.
        View root = inflater.inflate(R.layout.fragment_support_ticket_add, parent, false);
        // Attaches explicitly, so the returned value of inflate is the new root in both branches.
        if (attachToParent) {
            // addView with no index appends root as parent's last child, using the layout
            // parameters created during inflation.
            parent.addView(root);
        }
        // Binding happens after the optional attach. If a required id is missing, the exception is
        // thrown when root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any tree built from this layout, for example a view inflated by the framework and
     * handed to Fragment.onViewCreated, not only on trees returned by inflate.
     */
    @NonNull
    public static FragmentSupportTicketAddBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing stops the search
        // and its id is reported in the exception below.
        int id;
        // The labelled block lets every failed lookup jump to the single error path below using
        // break. Control never falls off the end of the block, because its last statement is a
        // return.
        missingId: {
            // id is reassigned before each lookup, so when break runs it still holds the id that
            // failed. For example, if NewSrId and ScrollView01 are found but btnCaptureImage is
            // not, id equals R.id.btnCaptureImage at the break, and the 84 later lookups never
            // run.
            id = R.id.NewSrId;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches. If rootView is not a ViewGroup, every lookup
            // returns null and bind fails here at NewSrId. The generic result is cast to the
            // declared type on assignment, so a view with the right id but the wrong class throws
            // ClassCastException rather than reaching the null check.
            TextInputLayout NewSrId = ViewBindings.findChildViewById(rootView, id);
            if (NewSrId == null) {
                break missingId;
            }

            id = R.id.ScrollView01;
            ScrollView ScrollView01 = ViewBindings.findChildViewById(rootView, id);
            if (ScrollView01 == null) {
                break missingId;
            }

            id = R.id.btnCaptureImage;
            MaterialCardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
            if (btnCaptureImage == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cardImage1;
            MaterialCardView cardImage1 = ViewBindings.findChildViewById(rootView, id);
            if (cardImage1 == null) {
                break missingId;
            }

            id = R.id.cardImage2;
            MaterialCardView cardImage2 = ViewBindings.findChildViewById(rootView, id);
            if (cardImage2 == null) {
                break missingId;
            }

            id = R.id.dayFriday;
            TextInputLayout dayFriday = ViewBindings.findChildViewById(rootView, id);
            if (dayFriday == null) {
                break missingId;
            }

            id = R.id.dayMonday;
            TextInputLayout dayMonday = ViewBindings.findChildViewById(rootView, id);
            if (dayMonday == null) {
                break missingId;
            }

            id = R.id.daySaturday;
            TextInputLayout daySaturday = ViewBindings.findChildViewById(rootView, id);
            if (daySaturday == null) {
                break missingId;
            }

            id = R.id.daySunday;
            TextInputLayout daySunday = ViewBindings.findChildViewById(rootView, id);
            if (daySunday == null) {
                break missingId;
            }

            id = R.id.dayThursday;
            TextInputLayout dayThursday = ViewBindings.findChildViewById(rootView, id);
            if (dayThursday == null) {
                break missingId;
            }

            id = R.id.dayTuesday;
            TextInputLayout dayTuesday = ViewBindings.findChildViewById(rootView, id);
            if (dayTuesday == null) {
                break missingId;
            }

            id = R.id.dayWednesday;
            TextInputLayout dayWednesday = ViewBindings.findChildViewById(rootView, id);
            if (dayWednesday == null) {
                break missingId;
            }

            id = R.id.edMonday;
            TextInputEditText edMonday = ViewBindings.findChildViewById(rootView, id);
            if (edMonday == null) {
                break missingId;
            }

            id = R.id.edSaturday;
            TextInputEditText edSaturday = ViewBindings.findChildViewById(rootView, id);
            if (edSaturday == null) {
                break missingId;
            }

            id = R.id.edSunday;
            TextInputEditText edSunday = ViewBindings.findChildViewById(rootView, id);
            if (edSunday == null) {
                break missingId;
            }

            id = R.id.edThursday;
            TextInputEditText edThursday = ViewBindings.findChildViewById(rootView, id);
            if (edThursday == null) {
                break missingId;
            }

            id = R.id.edTuesday;
            TextInputEditText edTuesday = ViewBindings.findChildViewById(rootView, id);
            if (edTuesday == null) {
                break missingId;
            }

            id = R.id.edWednesday;
            TextInputEditText edWednesday = ViewBindings.findChildViewById(rootView, id);
            if (edWednesday == null) {
                break missingId;
            }

            id = R.id.edayFriday;
            TextInputEditText edayFriday = ViewBindings.findChildViewById(rootView, id);
            if (edayFriday == null) {
                break missingId;
            }

            id = R.id.edayMonday;
            TextInputEditText edayMonday = ViewBindings.findChildViewById(rootView, id);
            if (edayMonday == null) {
                break missingId;
            }

            id = R.id.edaySaturday;
            TextInputEditText edaySaturday = ViewBindings.findChildViewById(rootView, id);
            if (edaySaturday == null) {
                break missingId;
            }

            id = R.id.edaySunday;
            TextInputEditText edaySunday = ViewBindings.findChildViewById(rootView, id);
            if (edaySunday == null) {
                break missingId;
            }

            id = R.id.edayThursday;
            TextInputEditText edayThursday = ViewBindings.findChildViewById(rootView, id);
            if (edayThursday == null) {
                break missingId;
            }

            id = R.id.edayTuesday;
            TextInputEditText edayTuesday = ViewBindings.findChildViewById(rootView, id);
            if (edayTuesday == null) {
                break missingId;
            }

            id = R.id.edayWednesday;
            TextInputEditText edayWednesday = ViewBindings.findChildViewById(rootView, id);
            if (edayWednesday == null) {
                break missingId;
            }

            id = R.id.edtThana;
            TextInputEditText edtThana = ViewBindings.findChildViewById(rootView, id);
            if (edtThana == null) {
                break missingId;
            }

            id = R.id.etBase;
            TextInputEditText etBase = ViewBindings.findChildViewById(rootView, id);
            if (etBase == null) {
                break missingId;
            }

            id = R.id.etDescription;
            TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.etNewMonday;
            TextInputEditText etNewMonday = ViewBindings.findChildViewById(rootView, id);
            if (etNewMonday == null) {
                break missingId;
            }

            id = R.id.etNewSaturday;
            TextInputEditText etNewSaturday = ViewBindings.findChildViewById(rootView, id);
            if (etNewSaturday == null) {
                break missingId;
            }

            id = R.id.etNewSrId;
            TextInputEditText etNewSrId = ViewBindings.findChildViewById(rootView, id);
            if (etNewSrId == null) {
                break missingId;
            }

            id = R.id.etNewSrName;
            TextInputEditText etNewSrName = ViewBindings.findChildViewById(rootView, id);
            if (etNewSrName == null) {
                break missingId;
            }

            id = R.id.etNewSunday;
            TextInputEditText etNewSunday = ViewBindings.findChildViewById(rootView, id);
            if (etNewSunday == null) {
                break missingId;
            }

            id = R.id.etNewThursday;
            TextInputEditText etNewThursday = ViewBindings.findChildViewById(rootView, id);
            if (etNewThursday == null) {
                break missingId;
            }

            id = R.id.etNewTuesday;
            TextInputEditText etNewTuesday = ViewBindings.findChildViewById(rootView, id);
            if (etNewTuesday == null) {
                break missingId;
            }

            id = R.id.etNewWednesday;
            TextInputEditText etNewWednesday = ViewBindings.findChildViewById(rootView, id);
            if (etNewWednesday == null) {
                break missingId;
            }

            id = R.id.etPrevSrId;
            TextInputEditText etPrevSrId = ViewBindings.findChildViewById(rootView, id);
            if (etPrevSrId == null) {
                break missingId;
            }

            id = R.id.etPrevSrName;
            TextInputEditText etPrevSrName = ViewBindings.findChildViewById(rootView, id);
            if (etPrevSrName == null) {
                break missingId;
            }

            id = R.id.etProblemText;
            TextInputEditText etProblemText = ViewBindings.findChildViewById(rootView, id);
            if (etProblemText == null) {
                break missingId;
            }

            id = R.id.holderSelectDistributor;
            MaterialCardView holderSelectDistributor = ViewBindings.findChildViewById(rootView, id);
            if (holderSelectDistributor == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.imageViewDistributor;
            AppCompatImageView imageViewDistributor = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDistributor == null) {
                break missingId;
            }

            id = R.id.info;
            ImageView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.ivArrowDist;
            ImageView ivArrowDist = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDist == null) {
                break missingId;
            }

            id = R.id.ivCloseDistributor;
            AppCompatImageView ivCloseDistributor = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDistributor == null) {
                break missingId;
            }

            id = R.id.llBaseThana;
            LinearLayout llBaseThana = ViewBindings.findChildViewById(rootView, id);
            if (llBaseThana == null) {
                break missingId;
            }

            id = R.id.llDayWiseRoute;
            LinearLayout llDayWiseRoute = ViewBindings.findChildViewById(rootView, id);
            if (llDayWiseRoute == null) {
                break missingId;
            }

            id = R.id.llDealerZm;
            LinearLayout llDealerZm = ViewBindings.findChildViewById(rootView, id);
            if (llDealerZm == null) {
                break missingId;
            }

            id = R.id.llImageHolder;
            LinearLayout llImageHolder = ViewBindings.findChildViewById(rootView, id);
            if (llImageHolder == null) {
                break missingId;
            }

            id = R.id.llNewDayWiseRoute;
            LinearLayout llNewDayWiseRoute = ViewBindings.findChildViewById(rootView, id);
            if (llNewDayWiseRoute == null) {
                break missingId;
            }

            id = R.id.llNewDealer;
            LinearLayout llNewDealer = ViewBindings.findChildViewById(rootView, id);
            if (llNewDealer == null) {
                break missingId;
            }

            id = R.id.llNewSrInfo;
            LinearLayout llNewSrInfo = ViewBindings.findChildViewById(rootView, id);
            if (llNewSrInfo == null) {
                break missingId;
            }

            id = R.id.llOldSrInfo;
            LinearLayout llOldSrInfo = ViewBindings.findChildViewById(rootView, id);
            if (llOldSrInfo == null) {
                break missingId;
            }

            id = R.id.llPreviousDayWiseRoute;
            LinearLayout llPreviousDayWiseRoute = ViewBindings.findChildViewById(rootView, id);
            if (llPreviousDayWiseRoute == null) {
                break missingId;
            }

            id = R.id.llSrZone;
            LinearLayout llSrZone = ViewBindings.findChildViewById(rootView, id);
            if (llSrZone == null) {
                break missingId;
            }

            id = R.id.newMonday;
            TextInputLayout newMonday = ViewBindings.findChildViewById(rootView, id);
            if (newMonday == null) {
                break missingId;
            }

            id = R.id.newSaturday;
            TextInputLayout newSaturday = ViewBindings.findChildViewById(rootView, id);
            if (newSaturday == null) {
                break missingId;
            }

            id = R.id.newSrName;
            TextInputLayout newSrName = ViewBindings.findChildViewById(rootView, id);
            if (newSrName == null) {
                break missingId;
            }

            id = R.id.newSunday;
            TextInputLayout newSunday = ViewBindings.findChildViewById(rootView, id);
            if (newSunday == null) {
                break missingId;
            }

            id = R.id.newThursday;
            TextInputLayout newThursday = ViewBindings.findChildViewById(rootView, id);
            if (newThursday == null) {
                break missingId;
            }

            id = R.id.newTuesday;
            TextInputLayout newTuesday = ViewBindings.findChildViewById(rootView, id);
            if (newTuesday == null) {
                break missingId;
            }

            id = R.id.newWednesday;
            TextInputLayout newWednesday = ViewBindings.findChildViewById(rootView, id);
            if (newWednesday == null) {
                break missingId;
            }

            id = R.id.otherImagesHolder;
            MaterialCardView otherImagesHolder = ViewBindings.findChildViewById(rootView, id);
            if (otherImagesHolder == null) {
                break missingId;
            }

            id = R.id.pdMonday;
            TextInputLayout pdMonday = ViewBindings.findChildViewById(rootView, id);
            if (pdMonday == null) {
                break missingId;
            }

            id = R.id.pdSaturday;
            TextInputLayout pdSaturday = ViewBindings.findChildViewById(rootView, id);
            if (pdSaturday == null) {
                break missingId;
            }

            id = R.id.pdSunday;
            TextInputLayout pdSunday = ViewBindings.findChildViewById(rootView, id);
            if (pdSunday == null) {
                break missingId;
            }

            id = R.id.pdThursday;
            TextInputLayout pdThursday = ViewBindings.findChildViewById(rootView, id);
            if (pdThursday == null) {
                break missingId;
            }

            id = R.id.pdTuesday;
            TextInputLayout pdTuesday = ViewBindings.findChildViewById(rootView, id);
            if (pdTuesday == null) {
                break missingId;
            }

            id = R.id.pdWednesday;
            TextInputLayout pdWednesday = ViewBindings.findChildViewById(rootView, id);
            if (pdWednesday == null) {
                break missingId;
            }

            id = R.id.prevSrId;
            TextInputLayout prevSrId = ViewBindings.findChildViewById(rootView, id);
            if (prevSrId == null) {
                break missingId;
            }

            id = R.id.prevSrName;
            TextInputLayout prevSrName = ViewBindings.findChildViewById(rootView, id);
            if (prevSrName == null) {
                break missingId;
            }

            id = R.id.previousDayWiseRoute;
            TextView previousDayWiseRoute = ViewBindings.findChildViewById(rootView, id);
            if (previousDayWiseRoute == null) {
                break missingId;
            }

            id = R.id.problem;
            TextInputLayout problem = ViewBindings.findChildViewById(rootView, id);
            if (problem == null) {
                break missingId;
            }

            id = R.id.spinnerGroup;
            SearchableSpinner spinnerGroup = ViewBindings.findChildViewById(rootView, id);
            if (spinnerGroup == null) {
                break missingId;
            }

            id = R.id.spinnerRemark;
            SearchableSpinner spinnerRemark = ViewBindings.findChildViewById(rootView, id);
            if (spinnerRemark == null) {
                break missingId;
            }

            id = R.id.spinnerSr;
            SearchableSpinner spinnerSr = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSr == null) {
                break missingId;
            }

            id = R.id.spinnerType;
            SearchableSpinner spinnerType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerType == null) {
                break missingId;
            }

            id = R.id.spinnerZone;
            SearchableSpinner spinnerZone = ViewBindings.findChildViewById(rootView, id);
            if (spinnerZone == null) {
                break missingId;
            }

            // The id is written with underscores here, unlike the camelCase ids around it. The
            // field name alone does not reveal the resource name.
            id = R.id.text_input_layout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.tvBase;
            TextInputLayout tvBase = ViewBindings.findChildViewById(rootView, id);
            if (tvBase == null) {
                break missingId;
            }

            id = R.id.tvDayWiseRoute;
            TextView tvDayWiseRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvDayWiseRoute == null) {
                break missingId;
            }

            id = R.id.tvDistributor;
            TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
            if (tvDistributor == null) {
                break missingId;
            }

            id = R.id.tvExtraCount;
            TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraCount == null) {
                break missingId;
            }

            id = R.id.tvNewDayWiseRoute;
            TextView tvNewDayWiseRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvNewDayWiseRoute == null) {
                break missingId;
            }

            // tvThana is the last of the 87 lookups. Only when it succeeds does control reach the
            // constructor call below.
            id = R.id.tvThana;
            TextInputLayout tvThana = ViewBindings.findChildViewById(rootView, id);
            if (tvThana == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is not checked earlier. A root of another class can
            // pass all 87 lookups and still fail here with ClassCastException. The arguments must
            // follow the constructor's parameter order exactly, since many adjacent ones share a
            // type.
            return new FragmentSupportTicketAddBinding((ConstraintLayout) rootView, NewSrId, ScrollView01,
                    btnCaptureImage, btnSubmit, cardImage1, cardImage2, dayFriday, dayMonday, daySaturday, daySunday,
                    dayThursday, dayTuesday, dayWednesday, edMonday, edSaturday, edSunday, edThursday, edTuesday,
                    edWednesday, edayFriday, edayMonday, edaySaturday, edaySunday, edayThursday, edayTuesday,
                    edayWednesday, edtThana, etBase, etDescription, etNewMonday, etNewSaturday, etNewSrId, etNewSrName,
                    etNewSunday, etNewThursday, etNewTuesday, etNewWednesday, etPrevSrId, etPrevSrName, etProblemText,
                    holderSelectDistributor, image1, image2, imageViewDistributor, info, ivArrowDist, ivCloseDistributor,
                    llBaseThana, llDayWiseRoute, llDealerZm, llImageHolder, llNewDayWiseRoute, llNewDealer, llNewSrInfo,
                    llOldSrInfo, llPreviousDayWiseRoute, llSrZone, newMonday, newSaturday, newSrName, newSunday,
                    newThursday, newTuesday, newWednesday, otherImagesHolder, pdMonday, pdSaturday, pdSunday, pdThursday,
                    pdTuesday, pdWednesday, prevSrId, prevSrName, previousDayWiseRoute, problem, spinnerGroup,
                    spinnerRemark, spinnerSr, spinnerType, spinnerZone, textInputLayout, tvBase, tvDayWiseRoute,
                    tvDistributor, tvExtraCount, tvNewDayWiseRoute, tvThana);
        }
        // Reached only through break, with id holding the failed lookup. getResourceName turns the
        // integer into the package:type/entry form, so the message ends in something like
        // id/btnCaptureImage rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers are not forced to catch it. Because every
        // field is declared NonNull, a single missing view fails the whole bind, and no partially
        // filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
