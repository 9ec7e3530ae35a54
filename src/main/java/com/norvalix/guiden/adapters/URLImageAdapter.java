/*
 * Backs a grid of one resort's maps and webcams with image thumbnails. The constructor builds one
 * Image per map, followed by one per webcam, and takes map thumbnails from files already saved in
 * internal storage. It then starts LoadThumbsTask on that array. The task downloads each entry
 * still lacking a thumbnail, decodes a quarter-size thumbnail and a full image, and writes both to
 * internal storage. After each entry it triggers notifyDataSetChanged, so getView swaps the
 * placeholder for the bitmap. The array is shared between the background task and getView on the
 * main thread, and getData cancels an unfinished task before handing the array out.
 */
package com.norvalix.guiden.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvalix.guiden.entities.SkiResort;
import com.norvalix.guiden.entities.SkiResortMap;
import com.norvalix.guiden.entities.SkiResortWebcam;
import com.norvalix.guiden.utilities.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.commons.io.IOUtils;

import pist.guiden.R;

public class URLImageAdapter extends BaseAdapter {
	
    //map and cam class
    private class Image {
        public String url;
        public String name;
        public String info;
        public boolean isCam;
        public Bitmap thumb;
    }

    /**
     * Started once in the constructor; an AsyncTask cannot run twice, so loading again needs a new
     * adapter.
     */
    private LoadThumbsTask thumbnailGen;
    
    private Context myContext;
    private Image[] images;
    
    public URLImageAdapter(Context c, SkiResort currentSkiResort) {
        myContext = c;
        thumbnailGen = new LoadThumbsTask();
        // The array is built before execute, so the task receives it filled and writes thumbnails
        // into these same Image objects.
        this.images = getResortImages(currentSkiResort);
        thumbnailGen.execute(images);
    }

    private Image[] getResortImages(SkiResort resort){
        //Get all maps and cams for this resort
        List<SkiResortWebcam> webcams = resort.getWebcams();
        List<SkiResortMap> maps = resort.getMaps();

        // Maps take indices 0 to maps.size()-1 and webcams follow; e.g. 2 maps and 3 webcams give
        // 5 slots, with webcam 0 at index 2.
        int totPictures = maps.size() + webcams.size();

        Image[] mapsAndCams = new Image[totPictures];

        for(int i =0; i< maps.size(); i++){
           Image tmp = new Image();
            // Map paths are relative, so a host is prepended; the stored thumbnail name is derived
            // from this full URL.
            tmp.url = "https://snorapporten.se" + maps.get(i).getImage();
            tmp.name = maps.get(i).getName();
            tmp.isCam = false;
            // A stored thumbnail spares the download; a miss leaves thumb null, and the task then
            // fetches the image.
            Bitmap fromCache = loadImageFromStorage(Utilities.extractFileNameFromUrl(tmp.url) + "_thumb");
            if(fromCache != null){
                tmp.thumb = fromCache;
            }
            mapsAndCams[i] = tmp;

        }

        for(int i=0; i< webcams.size(); i++){

            Image tmp = new Image();
            tmp.url = webcams.get(i).getPath();
            tmp.name = webcams.get(i).getName();
            tmp.isCam = true;
            // Webcam entries get no storage lookup, so their thumbnails are always downloaded by
            // the task.
            mapsAndCams[maps.size()+i] = tmp;

        }

        return mapsAndCams;
    }

    /**
     * Returns null when the file does not exist or cannot be decoded; a missing file is expected
     * and ignored.
     */
    private Bitmap loadImageFromStorage(String filename)
    {
        Bitmap image = null;

        try {

            InputStream stored = myContext.openFileInput(filename);
            image = BitmapFactory.decodeStream(stored);
            IOUtils.closeQuietly(stored);

        } catch (FileNotFoundException e)
        {
        }

        return image;
    }

    public int getCount() {
        return images.length;
    }
    
    public Object getItem(int position) {
        // The item is the entry's URL rather than the Image, so item lookups yield the address of
        // the picture.
        return images[position].url;
    }

    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Cancelling with interrupt stops the task loop at its next isCancelled check, so the returned
     * array may mix loaded and null thumbnails.
     */
    public Object getData() {
    	//cancel thumb generation if it's still running
	    if(thumbnailGen != null && thumbnailGen.getStatus() != AsyncTask.Status.FINISHED) {
	    	thumbnailGen.cancel(true);
	    }
    	return images;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        Image cached = images[position];
        RelativeLayout layoutView;
        TextView nameTextView;
        ImageView mapCamImageView;

        // A recycled convertView already holds the grid layout, so only its child views are looked
        // up again.
        if (convertView == null) {
            layoutView = (RelativeLayout)LayoutInflater.from(myContext).inflate(R.layout.grid_element_map_cam, null);
            nameTextView = (TextView) layoutView.findViewById(R.id.grid_element_map_cam_image_name);
            mapCamImageView = (ImageView) layoutView.findViewById(R.id.grid_element_map_cam_image);
        }
        else {
            layoutView = (RelativeLayout) convertView;
            nameTextView = (TextView) layoutView.findViewById(R.id.grid_element_map_cam_image_name);
            mapCamImageView = (ImageView) layoutView.findViewById(R.id.grid_element_map_cam_image);
        }

        // Webcams get the orange background and label tint, maps the purple ones.
        if(cached.isCam){
            layoutView.setBackgroundDrawable(myContext.getResources().getDrawable(R.drawable.grid_element_map_cam_background_orange));
            nameTextView.setBackgroundColor(myContext.getResources().getColor(R.color.orange_transparent_50));
        }else{
            layoutView.setBackgroundDrawable(myContext.getResources().getDrawable(R.drawable.grid_element_map_cam_background_purp));
            nameTextView.setBackgroundColor(myContext.getResources().getColor(R.color.purp_transparent_50));
        }

        // Set for placeholders too, so a reused view does not keep the previous entry's name.
        nameTextView.setText(cached.name);
        // The scale type is set in both branches because a recycled view may still carry the other
        // branch's setting.
        if(cached.thumb == null) {
        	mapCamImageView.setImageResource(R.drawable.content_picture);
            mapCamImageView.setScaleType(ImageView.ScaleType.CENTER);	        
        } else {
            mapCamImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mapCamImageView.setImageBitmap(cached.thumb);
        }

       return layoutView;
    }

    private void cacheUpdated() {
    	// notifyDataSetChanged must run on the main thread; it is reached only through
    	// onProgressUpdate, which AsyncTask posts there.
    	notifyDataSetChanged();
    }

     /**
      * Walks the shared array on a background thread and writes each new thumb into the Image
      * object that getView reads.
      */
     private class LoadThumbsTask extends AsyncTask<Image, Void, Void> {
		@Override
		protected Void doInBackground(Image... cache) {
			//create thumbnails
			for(Image image : cache) {
				if(isCancelled()) {
					break;
				}

				// Entries that already have a thumbnail are skipped; a failed download leaves
				// thumb null but still publishes progress.
				if(image.thumb == null) {
					image.thumb = loadThumb(image.url);
					// The grid is refreshed after every downloaded entry, so thumbnails appear one
					// at a time.
					publishProgress();
				}
			}
		return null;
		}
		
		@Override
		protected void onProgressUpdate(Void... param) {
			cacheUpdated();
		}
     }

    //download image from url, store thumbnail and full image in internal storage
    private Bitmap loadThumb(final String url) {
        Bitmap thumb = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inSampleSize 4 keeps every fourth pixel in each dimension, e.g. a 1600x1200 image
        // decodes to a 400x300 thumbnail.
        opts.inSampleSize = 4;



        String tmpUrl = url;

        if(url.contains("snorapporten.se") && !url.contains("https")){
            tmpUrl = changeToHttps(url);
        }

        byte[] bytes = downloadFile(tmpUrl);

        if(bytes != null) {

            thumb = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            // Reusing the options with inSampleSize 0 decodes at full size, since values below 1
            // are treated as 1.
            opts.inSampleSize = 0;
            Bitmap full = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);

            //Create the thumbnails
            if(thumb != null && thumb.getByteCount() > 0){
                // Saved names come from tmpUrl, the possibly rewritten URL, not from the entry's
                // stored url.
                createImageFromBitmap(thumb, Utilities.extractFileNameFromUrl(tmpUrl + "_thumb"));
            }

            //Create the full image
            if(full != null && full.getByteCount() > 0){
                createImageFromBitmap(full, Utilities.extractFileNameFromUrl(tmpUrl));
            }
        }

        return thumb;
    }

    private static String changeToHttps(String uri){
        // Keeps everything after the first "://"; a string without it has no element at index 1.
        String[] uriSplitted = uri.split("://");
        return "https://"+uriSplitted[1];
    }

    /**
     * Downloads the whole body into memory with 5-second connect and read timeouts. It logs and
     * returns null on a malformed URL or any IOException.
     */
    public static byte[] downloadFile(String uri) {
        try {
            URL url = new URL(uri);
            URLConnection conn = url.openConnection();

            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setDoInput(true);
            conn.connect();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            InputStream ips = conn.getInputStream();
            try {
                IOUtils.copy(ips, baos);
            } finally {
                ips.close();
            }
            byte[] bs = baos.toByteArray();
            baos.close();

            return bs;
        } catch (MalformedURLException e) {
            Log.e("Threads03", "malformed url: "+uri);
        } catch (IOException e) {
            Log.e("Threads03", "An error has occurred downloading the image: "+uri);
        }

        return null;
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 in memory, then writes it to an app-private
     * file, replacing any file of the same name.
     */
    public void createImageFromBitmap(Bitmap bitmap, String fileName) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            FileOutputStream fo = myContext.getApplicationContext().openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file would later be read back as a broken image.
            myContext.getApplicationContext().deleteFile(fileName);
        }
    }
}
