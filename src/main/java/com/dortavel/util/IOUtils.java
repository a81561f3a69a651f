/*
 * Reads and writes text files on Android external storage using plain java.io streams. Writers
 * target a name under the external storage root, a caller-given full path, or a folder under that
 * root that is created on demand. Readers return the whole file as one String. Every method
 * catches its own exceptions and prints them, so failures reach no caller: readers fall back to ""
 * (null for file2String), and writers leave the file absent or partial.
 */
package com.dortavel.util;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;

import org.apache.http.util.EncodingUtils;

public class IOUtils {

    /**
       * 写出。
       *      写到外部存储根目录下的指定文件。
       * @param content: 要写入的内容。
       * @param name: 文件名。
       */
      public static void write(String content, String name) {
          BufferedWriter out = null;
          try {
              // The name is appended to the external storage root, so "a.txt" becomes
              // "<root>/a.txt". The FileOutputStream truncates any existing file, and the text is
              // encoded by OutputStreamWriter with the platform default charset.
              String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + name;
              LogUtils.e("path---->" + path);
              out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path)));
              out.write(content);
              out.flush();
          } catch (Exception e) {
              e.printStackTrace();
          } finally {
              try { out.close(); } catch (Exception e) { e.printStackTrace(); }
          }
      }
    
    public static void writeFileSdcardFile(String fileName,String write_str) throws IOException{ 
        try{ 

             // fileName is used as a complete path, not one relative to external storage. The
             // bytes come from getBytes() with the platform default charset. The declared
             // IOException never escapes, because the catch takes every Exception.
             FileOutputStream fout = new FileOutputStream(fileName);        
             byte [] bytes = write_str.getBytes(); 

             fout.write(bytes); 
             fout.close(); 
            } 

        catch(Exception e){ 
             e.printStackTrace(); 
            } 
      } 

    /**读取指定路径下的txt文件*/
     public static String readFileSdcardFile(String fileName) throws IOException{ 
         // Starts as "", so any failure to open or read returns an empty string.
         String res="";
        try{ 
             FileInputStream fin = new FileInputStream(fileName); 
             // The buffer is sized from available() and filled by a single read, then decoded as
             // UTF-8.
             int length = fin.available(); 
             byte [] buffer = new byte[length]; 
             fin.read(buffer);     
             res = EncodingUtils.getString(buffer, "UTF-8"); 
             fin.close();
        }
        catch(Exception e){ 
             e.printStackTrace(); 
        } 
        return res; 
     } 
    
    /**读文件 */
    public static String readFile(String filename) {
        FileInputStream input = null;
        ByteArrayOutputStream arrayOut = null;
        String result = "";
        try {
            // Lookup order is com.dortavel, then dortavel, then DCIM/tassistant under
            // external storage; the first existing file wins.
            File file = new File(
                    Environment.getExternalStorageDirectory(),"com.dortavel" + File.separator + filename);
            if(!file.exists()){
                 file = new File(
                        Environment.getExternalStorageDirectory(),"dortavel" + File.separator + filename);
                if(!file.exists()){
                     file = new File(
                            Environment.getExternalStorageDirectory(),"DCIM/tassistant" + File.separator + filename);
                }
            }
            // When none of the three locations exists, result stays "".
            if (file.exists()) {
                input = new FileInputStream(file);
                int len = 0;
                byte[] buffer = new byte[1024];
                arrayOut = new ByteArrayOutputStream();
                // Copies in 1024-byte chunks until read returns -1, so the whole file is gathered
                // whatever its length.
                while ((len = input.read(buffer)) != -1) {
                    arrayOut.write(buffer, 0, len);
                }
                byte[] data = arrayOut.toByteArray();
                // An empty file keeps result as "". Otherwise the bytes are decoded with the
                // platform default charset.
                if (data != null && data.length > 0) {
                    result = new String(data);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (arrayOut != null)
                    arrayOut.close();
                if (input != null)
                    input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 保存String 到指定路径
     */
    public static void saveToSDCard(String rootUrl,String filename, String filecontent) throws Exception {
        String sd = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file ;
        File dir = new File(sd + File.separator + rootUrl +  File.separator);
        // mkdirs creates every missing level of rootUrl, so "logs/today" yields both <root>/logs
        // and <root>/logs/today.
        if(!dir.exists()||!dir.isDirectory()){
            dir.mkdirs();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(sd).append(File.separator).append(rootUrl).append(File.separator).append(filename);
        try {
            file = new File(sb.toString());
            // Content is written only when the file is new. An existing
            // <root>/<rootUrl>/<filename> is left unchanged.
            if (!file.exists()) {
                file.createNewFile();
                wirteFile(file,filecontent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void wirteFile(File file,String value){
        try {
            OutputStreamWriter os = new OutputStreamWriter(new FileOutputStream(file));
            BufferedWriter bw = new BufferedWriter(os);
            bw.write(value);
            // Closing the BufferedWriter flushes its buffered text into the file, which the
            // FileOutputStream truncated on opening.
            bw.close();
            os.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 读取文件内容为String
     */
    public static String file2String(File file, String encoding ) {
        InputStreamReader reader = null;
        StringWriter writer = new StringWriter();
        String result = null;
        try {
            // A null or whitespace-only encoding falls back to the platform default charset. Any
            // other value must name a charset that InputStreamReader accepts; otherwise the
            // exception is caught and null is returned.
            if (encoding == null || "".equals(encoding.trim())) {
                reader = new InputStreamReader(new FileInputStream(file));
            } else {
                reader = new InputStreamReader(new FileInputStream(file), encoding );
            }
            char[] buffer = new char[1024];
            int n = 0;
            while (-1 != (n = reader.read(buffer))) {
                writer.write(buffer, 0, n);
            }
            result = writer.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {reader.close(); } catch (IOException e) { e.printStackTrace();}
            }
        }
        // Returns null, not "", when opening or reading fails.
        return result;
    }

}
