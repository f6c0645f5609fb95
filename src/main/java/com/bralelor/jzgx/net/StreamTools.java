/*
 * Reads a whole stream into memory and returns it as text, picking a charset by searching the
 * first decoding for a charset name.
 */
package com.bralelor.jzgx.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamTools {


    /**
     * 从stream 中获取文本信息
     *
     * @param is
     *            网络响应流
     * @return 读取到的文本，读取失败时返回"获取失败"
     */
    public static String readInputStream(InputStream is) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];

        int length = 0;

        try {
            // 循环把网络输入流中的数据读到内存数组流中
            while ((length = is.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }

            is.close();
            bos.close();

            byte[] data = bos.toByteArray();
            // 判断字节数组中是否包含编码标签
            String result = new String(data);
            if (result.contains("utf-8")) {
                return result;
            } else if (result.contains("gb2312")) {
                return new String(data, "gb2312");
            } else if (result.contains("gbk")) {
                return new String(data, "gbk");
            } else {
                return result;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException; partly read data is dropped.
        return "获取失败";
    }
}
