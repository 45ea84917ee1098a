/*
 * Binds a mixed list of ComplaintModel and MccHistoryResponse elements to status rows in a
 * RecyclerView. ComplaintModel rows get a coloured header and a status dialog; history rows get
 * status, reply, a media thumbnail, an expandable bottom section and like/dislike feedback.
 * Tapping a history row's arrow toggles selectedPosition and rebinds every row, so at most one row
 * is expanded. A like or dislike goes through a confirmation dialog and then a network call, and
 * on success the element's stored feedback and its row are updated. Filtering goes to a
 * ComplaintFilter built once over the original list.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import app.common.AppUtils;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.ComplaintModel;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.MccHistoryResponse;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.News.ZoomableFullImageViewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import d5.ComplaintFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import app.api.RetrofitClients;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import database.ComplaintStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintStatusRecyclerViewAdapter extends RecyclerView.Adapter<ComplaintStatusRecyclerViewAdapter.ViewHolder> implements Filterable {

    /**
     * Read on every bind. It may be null, which getItemCount reports as zero rows.
     */
    public ArrayList<Object> items;

    private final Context context;

    ComplaintFilter filter;

    private ComplaintStore session;

    private Calendar calendar;

    private ComplaintStatusRecyclerViewAdapter owner;

    private RecyclerView recyclerView;

    /**
     * Starts as the very same list object as items, not a copy, and is the list the filter is
     * built from.
     */
    private ArrayList<Object> originalItems;

    private Handler handler = new Handler();
    /**
     * Adapter position of the expanded history row, or -1 when no row is expanded.
     */
    private int selectedPosition = -1;

    public ComplaintStatusRecyclerViewAdapter(Context context, ArrayList<Object> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.session = new ComplaintStore(context);
        this.calendar = Calendar.getInstance();
        this.owner = this;
        this.recyclerView = recyclerView;
        this.originalItems = items;
    }

    @Override
    public ComplaintStatusRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever its element type; binding decides which parts
        // are shown.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_list_item, parent, false);
        return new ComplaintStatusRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ComplaintStatusRecyclerViewAdapter.ViewHolder holder, int position) {
        // Binding branches on the element's runtime class.
        final Object item = items.get(position);

        if (item instanceof ComplaintModel) {
            final ComplaintModel complaint = (ComplaintModel) item;

            // Header colour is red for Failed and orange for In progress, matched ignoring case.
            // Any other status sets no background here.
            if (complaint.getStatus().equalsIgnoreCase("Failed"))
                holder.topView.setBackground(context.getResources().getDrawable(R.drawable.red_view));
            else if (complaint.getStatus().equalsIgnoreCase("In progress"))
                holder.topView.setBackground(context.getResources().getDrawable(R.drawable.orange_view));

            // The date comes from the created date, but the time comes from the upload time.
            holder.mDate.setText("" + AppUtils.formatDate(complaint.getCreatedDate()));
            holder.mTime.setText("  " + AppUtils.formatTime(complaint.getUploadTime()));


            // The id slot shows a fixed string resource rather than a per-complaint id, unlike the
            // history branch, which prints getComplaintId.
            holder.mENetraId.setText(context.getResources().getString(R.string.cvigil_id));
            holder.mType.setText(complaint.getSubject());
            holder.mLocation.setText(complaint.getGpsLocation());

            // A null or empty description shows N/A.
            if (TextUtils.isEmpty(complaint.getComDescription()))
                holder.mDescription.setText("N/A");
            else
                holder.mDescription.setText(complaint.getComDescription());

            // The status, reply, expandable bottom and feedback sections are filled only for
            // history rows, so they are hidden here.
            holder.llStatus.setVisibility(View.GONE);
            holder.mReplyLayout.setVisibility(View.GONE);
            holder.llBottom.setVisibility(View.GONE);
            holder.rlFeedback.setVisibility(View.GONE);
            // Any status other than Failed or In progress opens the Dropped dialog; for example, a
            // status of Open shows the dropped layout. No history entry is passed, so the dialog's
            // detail fields are left as laid out.
            holder.llArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (complaint.getStatus().equalsIgnoreCase("Failed"))
                        showStatusDialog("Failed", null);
                    else if (complaint.getStatus().equalsIgnoreCase("In progress"))
                        showStatusDialog("In progress", null);
                    else
                        showStatusDialog("Dropped", null);
                }
            });

        } else if (item instanceof MccHistoryResponse) {
            // isSelected is captured at bind time. The arrow listener below reuses it to decide
            // whether a tap collapses the row (back to -1) or expands it.
            boolean isSelected = position == selectedPosition;
            // The arrow points down for the expanded row and up otherwise, and setActivated
            // mirrors the selection on the row view.
            holder.ivArrow.setBackground(context.getResources().getDrawable(isSelected ? R.drawable.ic_status_arrow_down : R.drawable.ic_status_arrow_up));
            holder.llBottom.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            holder.itemView.setActivated(isSelected);

            final MccHistoryResponse history = (MccHistoryResponse) item;
            // History rows always get the green header, whatever their status.
            holder.topView.setBackground(context.getResources().getDrawable(R.drawable.green_view));
            // Both the date and the time are taken from the upload time.
            holder.mDate.setText("" + AppUtils.formatDate(history.getComplaintUploadTime()));

            holder.mTime.setText("  " + AppUtils.formatTime(history.getComplaintUploadTime()));

            // Prefixing with an empty string turns the numeric id into text. Passing an int to
            // setText directly would be read as a string resource id.
            holder.mENetraId.setText("" + history.getComplaintId());
            holder.mType.setText("" + history.getComplaintOffenceType());
            holder.mLocation.setText("" + history.getGpsLocation());


            if (TextUtils.isEmpty(history.getComplaintText()))
                holder.mDescription.setText("N/A");
            else
                holder.mDescription.setText("" + history.getComplaintText());

            holder.llStatus.setVisibility(View.VISIBLE);
            holder.mStatus.setText("" + history.getComplaintStatus());

            int feedback = history.getComplaintFeedback(); // 0 = none, 1 = like, 2 = dislike
            // Value 1 pairs the like mipmap with the plain down drawable, 2 pairs the plain up
            // drawable with the dislike mipmap, and 0 uses the plain up and down drawables. Any
            // other value matches no case and leaves both icons as the previous binding set them.
            switch (feedback) {
                case 1:
                    holder.ivLike.setBackground(context.getResources().getDrawable(R.mipmap.like));
                    holder.ivDislike.setBackground(context.getResources().getDrawable(R.drawable.down));
                    break;
                case 2:
                    holder.ivLike.setBackground(context.getResources().getDrawable(R.drawable.up));
                    holder.ivDislike.setBackground(context.getResources().getDrawable(R.mipmap.dis_like));
                    break;
                case 0:
                    holder.ivLike.setBackground(context.getResources().getDrawable(R.drawable.up));
                    holder.ivDislike.setBackground(context.getResources().getDrawable(R.drawable.down));
            }

            holder.mReplyLayout.setVisibility(View.VISIBLE);

            // Replied entries show the last reply; every other status shows the RO reply. A null
            // or whitespace-only reply shows N/A, since a reply of three spaces trims to empty.
            if (history.getComplaintStatus().equalsIgnoreCase("Replied")) {
                if (history.getComplaintLastReply() == null || TextUtils.isEmpty("" + history.getComplaintLastReply().toString().trim()))
                    holder.mReply.setText("N/A");
                else
                    holder.mReply.setText("" + history.getComplaintLastReply());

            } else {
                if (history.getComplaintRoReply() == null || TextUtils.isEmpty("" + history.getComplaintRoReply().toString().trim()))
                    holder.mReply.setText("N/A");
                else
                    holder.mReply.setText("" + history.getComplaintRoReply());
            }

            // Feedback controls appear only for Escalated, Disposed or Dropped, matched ignoring
            // case.
            if (history.getComplaintStatus().equalsIgnoreCase("Escalated") || history.getComplaintStatus().equalsIgnoreCase("Disposed") || history.getComplaintStatus().equalsIgnoreCase("Dropped")) {
                holder.rlFeedback.setVisibility(View.VISIBLE);
            } else {
                holder.rlFeedback.setVisibility(View.GONE);
            }
            // Both branches do the same toggle. selectedPosition becomes this row's bind-time
            // position, or -1 if the row was already expanded, and the full rebind collapses any
            // other expanded row.
            holder.llArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (history.getComplaintStatus().equalsIgnoreCase("Open")) {
                        onStatusTapped("Open", history, holder);
                        selectedPosition = isSelected ? -1 : position;
                        notifyDataSetChanged();
                    } else {
                        onStatusTapped(history.getComplaintStatus(), history, holder);
                        selectedPosition = isSelected ? -1 : position;
                        notifyDataSetChanged();
                    }
                }
            });
            // The thumbnail name decides whether a preview is shown. The full upload file is used
            // only when opening video or audio.
            String fileName = history.getComplaintFileThumbnail();
            // Only file types 0, 1 and 2 get media. getFileType is a boxed value, so it is checked
            // for null before the comparisons.
            if (history.getFileType() != null && (history.getFileType() == 1 || history.getFileType() == 0 || history.getFileType() == 2)) {
                // The preview shows only when the thumbnail ends in .jpg, .jpeg or .png in any
                // letter case. For example, clip_01.JPG yields .JPG and matches, while a name with
                // no dot gives lastIndexOf -1 and is skipped.
                if (fileName != null && fileName.lastIndexOf(".") >= 0 && ((fileName.substring(fileName.lastIndexOf(".")).equalsIgnoreCase(".jpg")) || (fileName.substring(fileName.lastIndexOf(".")).equalsIgnoreCase(".jpeg")) || (fileName.substring(fileName.lastIndexOf(".")).equalsIgnoreCase(".png")))) {
                    holder.mComplaintImage.setVisibility(View.VISIBLE);
                    // The placeholder shows until the image loads from the fixed base URL plus the
                    // thumbnail name.
                    holder.mComplaintImage.getHierarchy().setPlaceholderImage(R.drawable.placeholder);
                    holder.mComplaintImage.setImageURI(Uri.parse("https://files.example/" + fileName));

                    // Video (0) and audio (2) get the play overlay; images (1) do not.
                    if ((history.getFileType() == 0) || (history.getFileType() == 2))
                        holder.iv_play.setVisibility(View.VISIBLE);
                    else
                        holder.iv_play.setVisibility(View.GONE);

                    // Opens the full-screen viewer. An image passes the thumbnail itself, while
                    // video and audio pass the separate upload file under their own bundle keys.
                    // context must be a BaseActivity, or the cast below throws.
                    holder.mComplaintImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            if (history.getFileType() == 1)
                                bundle.putString(ZoomableFullImageViewActivity.IMAGE_PARAM, "https://files.example/" + fileName);
                            else if (history.getFileType() == 0)
                                bundle.putString(ZoomableFullImageViewActivity.VIDEO_PARAM, "https://files.example/" + history.getComplaintUploadFile());
                            else if (history.getFileType() == 2)
                                bundle.putString(ZoomableFullImageViewActivity.AUDIO_PARAM, "https://files.example/" + history.getComplaintUploadFile());

                            ((BaseActivity) context).goToActivity(ZoomableFullImageViewActivity.class, bundle);
                        }
                    });
                } else {
                    // Clearing the listener keeps a recycled row from opening an earlier element's
                    // media.
                    holder.mComplaintImage.setVisibility(View.GONE);
                    holder.iv_play.setVisibility(View.GONE);
                    holder.mComplaintImage.setOnClickListener(null);
                }
            } else {
                holder.mComplaintImage.setVisibility(View.GONE);
                holder.iv_play.setVisibility(View.GONE);
            }

            // Feedback can be given only once. Only a row whose bound value is 0 opens the
            // confirmation; after submitFeedback stores 1 or 2 and the row is rebound, taps show
            // the toast instead.
            holder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (feedback == 0)
                        confirmFeedback(context, history.getComplaintId(), position, v, 1); // 1 = like
                    else
                        Toast.makeText(context, "You can not change the feedback.", Toast.LENGTH_SHORT).show();
                }
            });

            holder.ivDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (feedback == 0)
                        confirmFeedback(context, history.getComplaintId(), position, v, 2); // 2 = dislike
                    else
                        Toast.makeText(context, "You can not change the feedback.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows a yes/no dialog naming the choice: 2 is worded as dislike and any other value as like.
     * Only Yes starts submitFeedback; No, or cancelling the dialog, sends nothing.
     */
    private void confirmFeedback(Context context, int complaintId, int position, View view, int feedback) {
        String feedbackText = (feedback == 2) ? "dislike" : "like";
        new AlertDialog.Builder(context)
                .setMessage(context.getResources().getString(R.string.confirmation_msg) + " '" + feedbackText + "' " + context.getResources().getString(R.string.confirmation_msg1))
                .setTitle(R.string.logout_header)
                .setCancelable(true)
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                submitFeedback(String.valueOf(complaintId), feedback, position, view);
                            }
                        })
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    private void submitFeedback(String complaintId, int feedback, int position, View view) {

        // Builds the service from the shared Retrofit client on each call and sends the request
        // asynchronously. On Android, Retrofit delivers callbacks on the main thread, so the views
        // and toasts below are touched directly.
        RestClient restClient = RetrofitClients.getClient().create(RestClient.class);
        Call<ResponseBody> call = restClient.sendFeedback(complaintId, feedback);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-null body means a successful HTTP response. Its JSON success flag then
                    // decides whether the message field or the error field is shown.
                    if (response.body() != null) {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getBoolean("success")) {

                            // The element is looked up again by the bind-time position. Its stored
                            // feedback is updated only if it is a history entry, so the next bind
                            // blocks further votes.
                            Object object = items.get(position);
                            if (object instanceof MccHistoryResponse) {
                                MccHistoryResponse history = (MccHistoryResponse) object;
                                history.setComplaintFeedback(feedback);
                            }
                            // The tapped icon switches at once. notifyItemChanged then rebinds the
                            // row with the element as payload, so both icons are set from the
                            // stored value.
                            if (feedback == 1)
                                view.setBackground(context.getResources().getDrawable(R.mipmap.like));
                            else
                                view.setBackground(context.getResources().getDrawable(R.mipmap.dis_like));

                            notifyItemChanged(position, object);

                            String message = obj.getString("message");
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        } else {
                            String message = obj.getString("error");
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With no body, the error body is read as JSON and its errorMessage is
                        // shown. optString gives an empty string when that key is absent.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMessage = jsonObject.optString("errorMessage");
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    // Parse and read failures are only printed, so the user sees no toast in that
                    // case.
                    e1.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Network failures show a short toast.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(context, "Feedback could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onStatusTapped(String status, final MccHistoryResponse history, final ViewHolder holder) {
        if (history != null) {
            status.equalsIgnoreCase("Open");
        }
    }

    /**
     * Picks the dialog layout by status name, ignoring case. The detail fields are filled only for
     * Open with a non-null history entry. Every layout must contain tv_button, which closes the
     * dialog.
     */
    private void showStatusDialog(String status, MccHistoryResponse response) {
        final Dialog dialog = new Dialog(context, R.style.customDialog);
        if (status.equalsIgnoreCase("Open"))
            dialog.setContentView(R.layout.dialog_complaint_success);
        else if (status.equalsIgnoreCase("Dropped"))
            dialog.setContentView(R.layout.dialog_complaint_dropped);
        else if (status.equalsIgnoreCase("Failed"))
            dialog.setContentView(R.layout.dialog_complaint_failed);
        else if (status.equalsIgnoreCase("In progress"))
            dialog.setContentView(R.layout.dialog_complaint_inprogress);


        Window window = dialog.getWindow();
        // The dialog spans the full width, is as tall as its content and sits centred.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setTitle(null);

        if (response != null) {
            if (status.equalsIgnoreCase("Open")) {
                TextView tv_enetra_id = dialog.findViewById(R.id.tv_enetra_id);
                TextView tv_date_time_of_send = dialog.findViewById(R.id.tv_date_time_of_send);
                TextView tv_date_time_of_received = dialog.findViewById(R.id.tv_date_time_of_received);
                TextView tv_location = dialog.findViewById(R.id.tv_location);
                TextView tv_ro_name = dialog.findViewById(R.id.tv_ro_name);

                tv_enetra_id.setText("" + response.getComplaintId());
                tv_date_time_of_send.setText(String.format(context.getResources().getString(R.string.date_time_of_send), "" + response.getComplaintUploadTime()));
                tv_date_time_of_received.setText(String.format(context.getResources().getString(R.string.date_time_of_receive), "" + response.getCreatedAt()));
                tv_location.setText("" + response.getGpsLocation());
                tv_ro_name.setText(String.format(context.getResources().getString(R.string.ro_name), "" + response.getComplaintReplyBy()));
            }
        }
        TextView gotItButton = (TextView) dialog.findViewById(R.id.tv_button);
        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused. It always wraps originalItems and this adapter,
        // whatever items holds at that moment.
        if (filter == null) {
            filter = new ComplaintFilter(originalItems, owner);
        }

        return filter;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_enetra_id)
        TextView mENetraId;
        @BindView(R.id.tv_type)
        TextView mType;
        @BindView(R.id.tv_location)
        TextView mLocation;
        @BindView(R.id.tv_description)
        TextView mDescription;
        @BindView(R.id.tv_date)
        TextView mDate;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.tv_status)
        TextView mStatus;
        @BindView(R.id.tv_reply)
        TextView mReply;

        @BindView(R.id.iv_complaint)
        SimpleDraweeView mComplaintImage;

        @BindView(R.id.iv_play_icon)
        ImageView iv_play;
        @BindView(R.id.ll_reply)
        LinearLayout mReplyLayout;
        @BindView(R.id.ll_status)
        LinearLayout llStatus;

        @BindView(R.id.topView)
        View topView;

        @BindView(R.id.ll_arrow)
        LinearLayout llArrow;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.rl_feedback)
        RelativeLayout rlFeedback;

        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.iv_dislike)
        ImageView ivDislike;


        public ViewHolder(View itemView) {
            super(itemView);
            llArrow= (LinearLayout) itemView.findViewById(R.id.ll_arrow);
            // Fills every annotated field from itemView, including llArrow, which the line above
            // already looked up.
            ButterKnife.bind(this, itemView);
        }
    }

}
