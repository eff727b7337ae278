package com.elsazo.buildshop.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RecyclerView adapter over listDatas. The row binding is made from the subclass's first type
 * argument through its static inflate(LayoutInflater, ViewGroup, boolean); convert fills a row.
 * Java, because callers use listDatas both as a property and as getListDatas()/setListDatas().
 */
public abstract class BaseAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Activity mContext;
    private List<T> datas;
    private Function1<Integer, Unit> itemClick;

    public BaseAdapter(Activity mContext, List<T> listDatas) {
        this.mContext = mContext;
        this.datas = listDatas;
    }

    public abstract void convert(VB v, T t, int position);

    public List<T> getListDatas() {
        return datas;
    }

    /**
     * Replaces the rows and redraws the list.
     */
    public void setListDatas(List<T> listDatas) {
        this.datas = listDatas;
        notifyDataSetChanged();
    }

    /**
     * The listener gets the adapter position of the tapped row.
     */
    public void itemClick(Function1<Integer, Unit> listener) {
        this.itemClick = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            Type type = getClass().getGenericSuperclass();
            while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != BaseAdapter.class) {
                type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
            }
            Class<?> vbClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            ViewBinding vb = (ViewBinding) vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            return new BaseViewHolder(vb, vb.getRoot());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (itemClick != null && p != RecyclerView.NO_POSITION) {
                itemClick.invoke(p);
            }
        });
        // convert runs last, so a row listener it sets itself replaces the one above.
        convert((VB) holder.getV(), datas.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
