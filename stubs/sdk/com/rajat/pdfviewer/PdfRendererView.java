// Stand-in for the rajat pdf viewer's PdfRendererView: a vertical list of the file's pages, each drawn
// by the platform's PdfRenderer into an ImageView at the quality's ratio.
package com.rajat.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;

/**
 * Each page is rendered on the main thread whenever its row binds, with no cache, and initWithFile
 * closes any earlier renderer before opening the new file.
 */
public class PdfRendererView extends FrameLayout {
    private final RecyclerView list;
    private PdfRenderer renderer;

    public PdfRendererView(Context context) { this(context, null); }
    public PdfRendererView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PdfRendererView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initWithFile(File file, PdfQuality quality) throws IOException {
        if (renderer != null) renderer.close();
        PdfRenderer pdf = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        renderer = pdf;
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView page = new ImageView(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                page.setAdjustViewBounds(true);
                return new RecyclerView.ViewHolder(page) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                try (PdfRenderer.Page page = pdf.openPage(position)) {
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * quality.ratio, page.getHeight() * quality.ratio, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ((ImageView) holder.itemView).setImageBitmap(bitmap);
                }
            }

            @Override
            public int getItemCount() {
                return pdf.getPageCount();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null) renderer.close();
        renderer = null;
    }
}
