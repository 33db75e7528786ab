/*
 * Rewrites bare file and image names in content JSON into folder paths and wraps the entries as
 * ContentItem or ContentEntry objects. parseContent takes each entry's folder from its type, or
 * from the source filename when the type is missing, then prefixes each link field through
 * prefixFileLink. The JSON objects are changed in place before being wrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    /**
     * Example: "Sword.png" with prefix "/content/weapons" becomes
     * "/content/weapons/files/s/Sword.png", the lowercase first letter choosing the subfolder.
     * Empty values and values already containing "/files/" are left alone; the empty check also
     * keeps charAt(0) in range.
     */
    public static void prefixFileLink(JSONObject json, String param, String folderPrefix) throws JSONException {
        String file = json.optString(param);
        if(!file.isEmpty() && !file.contains("/files/"))
            json.put(param, new StringBuilder(folderPrefix).append("/files/").append(("" + file.toLowerCase().charAt(0)) + "/").append(file));
    }

    /**
     * Text before the first dot; a name with no dot makes indexOf return -1 and substring throw.
     */
    public static String baseName(String filename) {
        return filename.substring(0, filename.indexOf("."));
    }

    public static List<ContentItem> parseLinks(JSONArray array)
    {
        List<ContentItem> linksList = new ArrayList<>();

        if(array != null) {
            // Entries that are not JSON objects are skipped, and a null array yields an empty
            // list.
            for(int i = 0; i< array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if(json != null)
                    linksList.add(new ContentItem(json));
            }
        }

        return linksList;
    }

    public static ArrayList<ContentEntry> parseItems(JSONArray array)
    {
        ArrayList<ContentEntry> linksList = new ArrayList<>();

        if(array != null) {
            for(int i = 0; i< array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if(json != null)
                    linksList.add(new ContentEntry(json));
            }
        }

        return linksList;
    }

    public static List<ContentItem> parseContent(JSONArray array, String filename)
    {
        List<ContentItem> linksList = new ArrayList<>();

        // Same as baseName(filename), so filename must contain a dot even when the array is null.
        String category = filename.substring(0, filename.indexOf("."));
        if(array != null) {
            for(int i = 0; i< array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if(json != null) {
                    try {
                        String folderPrefix;
                        if (json.has("type")) {
                            // A given type is lowercased for the folder, while the filename
                            // category is used as is.
                            folderPrefix = "/content/" + json.optString("type").toLowerCase();
                        } else {
                            folderPrefix = "/content/" + category;
                            json.put("type", baseName(filename));
                        }

                        prefixFileLink(json, "file_link", folderPrefix);
                        prefixFileLink(json, HeroInfo.KEY_MEDIUM, folderPrefix);
                        prefixFileLink(json, HeroInfo.KEY_JOURNEY, folderPrefix);
                        prefixFileLink(json, HeroInfo.KEY_CLASSIC, folderPrefix);
                        prefixFileLink(json, HeroInfo.KEY_HARDCORE, folderPrefix);

                        String file = json.optString("image_link");
                        if (!file.isEmpty() && !file.contains("/images/")) {
                            // Example: "a.png,b.png" with prefix P becomes
                            // "a.png,P/images/a/b.png" here and
                            // "P/images/a/a.png,P/images/a/b.png" on the next line; every entry
                            // uses the first entry's letter.
                            file = file.replace(",", "," + folderPrefix + "/images/" + (("" + file.toLowerCase().charAt(0)) + "/"));
                            json.put("image_link", folderPrefix + "/images/" + (("" + file.toLowerCase().charAt(0)) + "/") + file);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    linksList.add(new ContentItem(json));
                }
            }
        }

        return linksList;
    }
}
