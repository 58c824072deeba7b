/*
 * Shows partner logos in a RecyclerView, decoding each partner's Base64 logo into a bitmap at bind
 * time. Item width is the screen width minus horizontalPadding, split evenly over columnCount
 * columns. The list passed to the constructor is stored as given, and getItemCount reads its size
 * on each call.
 */
package app.popup;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.PartnerInfo;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public final class PartnerLogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final class PartnerLogoViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;

        public PartnerLogoViewHolder(View view) {
            super(view);
            logoView = view.findViewById(R.id.partnerIcon);
        }
    }

    public float horizontalPadding;
    public Activity activity;
    public int columnCount;

    public List<PartnerInfo> partners;

    @Override
    public final int getItemCount() {
        return partners.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.logo_item_home, parent, false);
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // For example, a 1080-pixel-wide display with padding 40 gives 1040, so each item is 260
        // pixels wide with four columns. The cast truncates any fraction.
        int width = (int)(metrics.widthPixels - this.horizontalPadding);
        // Both branches set the same width. With an empty list neither branch runs, and the item
        // keeps the params from its layout.
        if(this.partners.size() >= this.columnCount) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(width / this.columnCount, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        else if(this.partners.size() > 0) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(width / this.columnCount, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        return new PartnerLogoViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PartnerLogoViewHolder partnerHolder = (PartnerLogoViewHolder)holder;
        try {
            // A null logo string or invalid Base64 throws; the exception is caught and logged, and
            // the view keeps its previous image. Bytes that decode but are not an image give a
            // null bitmap, which clears the view.
            byte[] data = Base64.decode(this.partners.get(position).getPartnerLogoBase64().getBytes(), Base64.DEFAULT);
            partnerHolder.logoView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        }
        catch(Exception e) {
            timber.log.Timber.e(e, "Can\'t convert image base 64 logo of partner, please update content of base 64 logo partner in backend server", new Object[0]);
        }
    }

    public PartnerLogoAdapter(ArrayList partners, LoginActivity activity, float padding) {
        this.partners = partners;
        this.activity = activity;
        this.horizontalPadding = padding;
        // Fixed at four columns; the width split in onCreateViewHolder divides by this value.
        this.columnCount = 4;
    }
}
