/*
 * Binds pagination controls inside a view that already exists, so there is no inflate, only bind,
 * which takes a ConstraintLayout root. bind finds the page end, next, previous and start buttons,
 * a ProgressBar and the current page text. It builds the holder only when all six are found and
 * otherwise throws with the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylemex.R;

/**
 * Exposes only the six child views, with no getRoot.
 */
public final class PaginationBinding {
  @NonNull
  public final AppCompatImageView pageEnd;

  @NonNull
  public final AppCompatImageView pageNext;

  @NonNull
  public final AppCompatImageView pagePrevious;

  @NonNull
  public final AppCompatImageView pageStart;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView currentPage;

  private PaginationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pageEnd, @NonNull AppCompatImageView pageNext,
      @NonNull AppCompatImageView pagePrevious, @NonNull AppCompatImageView pageStart,
      @NonNull ProgressBar progressLoading, @NonNull AppCompatTextView currentPage) {
    this.pageEnd = pageEnd;
    this.pageNext = pageNext;
    this.pagePrevious = pagePrevious;
    this.pageStart = pageStart;
    this.progressLoading = progressLoading;
    this.currentPage = currentPage;
  }

  @NonNull
  public static PaginationBinding bind(@NonNull View root) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run end, next, previous, start, progress, then current page. For example, if only
    // button_page_start and text_view_page_current are missing, the break happens at
    // button_page_start, and that is the name in the message.
    missingId: {
      id = R.id.button_page_end;
      AppCompatImageView pageEnd = root.findViewById(id);
      if (pageEnd == null) {
        break missingId;
      }

      id = R.id.button_page_next;
      AppCompatImageView pageNext = root.findViewById(id);
      if (pageNext == null) {
        break missingId;
      }

      id = R.id.button_page_previous;
      AppCompatImageView pagePrevious = root.findViewById(id);
      if (pagePrevious == null) {
        break missingId;
      }

      id = R.id.button_page_start;
      AppCompatImageView pageStart = root.findViewById(id);
      if (pageStart == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = root.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_view_page_current;
      AppCompatTextView currentPage = root.findViewById(id);
      if (currentPage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even when all
      // six children exist.
      return new PaginationBinding((ConstraintLayout) root, pageEnd, pageNext, pagePrevious,
          pageStart, progressLoading, currentPage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
