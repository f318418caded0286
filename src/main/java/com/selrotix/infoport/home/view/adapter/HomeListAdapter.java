/*
 * Builds the home screen list from three kinds of row: a banner header at position 0, one news row
 * per entry in homeDatas, and a footer after the last news row. getItemViewType picks the kind
 * from the position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it and attaches click handlers that start other activities through mContext. News rows are
 * offset by one because the banner takes position 0, so row position p maps to homeDatas index
 * p-1. Both lists are held by reference and read on every bind, so changes to them appear once the
 * adapter is notified.
 */
package com.selrotix.infoport.home.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.flashview.FlashView;
import com.selrotix.infoport.flashview.listener.FlashViewListener;
import com.selrotix.infoport.home.model.HomeMode;
import com.selrotix.infoport.home.view.activity.GradeCollectActivity;
import com.selrotix.infoport.home.view.activity.NewsDetailActivity;
import com.selrotix.infoport.home.view.activity.NewsMoreActivity;
import com.selrotix.infoport.home.view.activity.RealtimeActivity;
import com.selrotix.infoport.home.view.activity.TomorrowActivity;
import com.selrotix.infoport.utils.ImageLoader;
import com.selrotix.infoport.vip.view.activity.MyMessageActivity;

import java.util.ArrayList;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Banner entries feed the carousel and its caption, and binding reads this list's size.
     */
    ArrayList<HomeMode.AdInfoListBean> bannerDatas;
    /**
     * News entries, whose size also fixes the footer position and the total row count.
     */
    ArrayList<HomeMode.NewsListBean> homeDatas;
    Context mContext;

    public HomeListAdapter(ArrayList<HomeMode.AdInfoListBean> bannerData,ArrayList<HomeMode.NewsListBean> homeData, Context mContext) {
        this.bannerDatas = bannerData;
        this.homeDatas = homeData;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_banner, parent, false);
            return new BannerHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_bottom, parent, false);
            return new BottomHolder(view);
        }
        View layout = LayoutInflater.from(mContext).inflate(R.layout.home_item_center, parent, false);
        return new HomeListviewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannerHolder) {
            // With no banner entries the carousel and caption are left unset, but the four
            // shortcut buttons below are still wired.
            if(bannerDatas.size() != 0){
                ((BannerHolder) holder).title.setText(bannerDatas.get(0).getTitle());
                ((BannerHolder) holder).flashView.setImageUris(bannerDatas);
                ((BannerHolder) holder).flashView.setEffect(2);
                ((BannerHolder) holder).flashView.setOnPageClickListener(new FlashViewListener() {
                    @Override
                    public void onClick(int position) {
                        // Only entries with a non-empty id open a detail page, and tapping one
                        // with an empty id does nothing. The callback's position indexes
                        // bannerDatas directly, with no offset, and onPageChange uses the same
                        // index to keep the caption matching the page shown.
                        if(!TextUtils.isEmpty(bannerDatas.get(position).getId())){
                            Intent intent = new Intent(mContext,NewsDetailActivity.class);
                            intent.putExtra("id",bannerDatas.get(position).getId());
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onPageChange(int position) {
                        ((BannerHolder) holder).title.setText(bannerDatas.get(position).getTitle());
                    }

                });
            }
            ((BannerHolder) holder).btn_one.setOnClickListener(new View.OnClickListener() {
                // Each of the four shortcut buttons starts one fixed activity and passes no
                // extras.
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext,RealtimeActivity.class));
                }
            });
            ((BannerHolder) holder).btn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext,TomorrowActivity.class));
                }
            });
            ((BannerHolder) holder).btn_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext,GradeCollectActivity.class));
                }
            });
            ((BannerHolder) holder).btn_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, MyMessageActivity.class));
                }
            });
        } else if (holder instanceof HomeListviewHolder){
            // Position p reads homeDatas index p-1 because the banner occupies position 0. With 3
            // news entries, positions 1, 2 and 3 show indexes 0, 1 and 2.
            ImageLoader.getInstance().initGlide(mContext).loadImage(homeDatas.get(position-1).getImg(),((HomeListviewHolder) holder).img);
            ((HomeListviewHolder) holder).title.setText(homeDatas.get(position - 1).getTitle());
            ((HomeListviewHolder) holder).time.setText(homeDatas.get(position - 1).getTime());
            ((HomeListviewHolder) holder).itemView.setTag(position);

            ((HomeListviewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads back the position stored as the tag and subtracts 1 again,
                    // so the intent carries the id of the entry this view was most recently bound
                    // to.
                    Intent intent = new Intent(mContext,NewsDetailActivity.class);
                    intent.putExtra("id",homeDatas.get(Integer.parseInt(v.getTag().toString())-1).getId());
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof BottomHolder){
            // The footer shows the more link when there is news and the empty image when there is
            // none. The more link's click handler is attached in both cases.
            if(homeDatas.size() != 0){
                ((BottomHolder) holder).more.setVisibility(View.VISIBLE);
                ((BottomHolder) holder).empty.setVisibility(View.GONE);
            }else{
                ((BottomHolder) holder).more.setVisibility(View.GONE);
                ((BottomHolder) holder).empty.setVisibility(View.VISIBLE);
            }
            ((BottomHolder) holder).more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext,NewsMoreActivity.class));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        //根据返回不同的类型多布局
        if (position == 0) {
            return 0;
        }
        // The footer comes directly after the last news row. With 3 entries the banner is at 0,
        // news at 1 to 3, and the footer at 4, which is size + 1.
        if (position == homeDatas.size() + 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // Two extra rows cover the banner and the footer, so even an empty news list yields two
        // rows.
        return homeDatas.size() + 2;
    }

    class HomeListviewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;
        TextView time;

        public HomeListviewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
        }
    }

    class BottomHolder extends RecyclerView.ViewHolder {
        TextView more;
        ImageView empty;

        public BottomHolder(View view) {
            super(view);
            more = (TextView) view.findViewById(R.id.more);
            empty = (ImageView) view.findViewById(R.id.empty);
        }
    }

    /**
     * Holds the carousel, its caption and the four shortcut buttons, looked up once when the
     * banner layout is inflated.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        FlashView flashView;
        TextView title;
        LinearLayout btn_one;
        LinearLayout btn_two;
        LinearLayout btn_three;
        LinearLayout btn_four;

        public BannerHolder(View view) {
            super(view);
            flashView = (FlashView) view.findViewById(R.id.flash_view);
            title = (TextView) view.findViewById(R.id.title);
            btn_one = (LinearLayout) view.findViewById(R.id.btn_one);
            btn_two = (LinearLayout) view.findViewById(R.id.btn_two);
            btn_three = (LinearLayout) view.findViewById(R.id.btn_three);
            btn_four = (LinearLayout) view.findViewById(R.id.btn_four);
        }
    }
}
