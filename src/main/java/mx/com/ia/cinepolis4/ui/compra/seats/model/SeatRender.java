/*
 * Builds one seat as a textured quad and draws it with OpenGL ES 2.0. The constructor fills three
 * direct, native-order buffers once: four corner positions, matching texture coordinates, and six
 * indices. draw() renders that geometry twice, first with the seat texture and then with the text
 * texture. It reads the shader handles and the projection matrix from static fields of
 * SeatsRender, so those must be set and a GL context must be current before it runs. The status
 * string is stored with the quad but is not used when drawing.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.SeatsRender;

public class SeatRender extends BaseBean {

    private FloatBuffer vertexBuffer = null;
    private FloatBuffer textureBuffer = null;
    private ShortBuffer indexBuffers;
    private int textureId = -1;
    private int textureTextId = -1;
    private String status;

    public SeatRender(float x, float y, float width, float height, int textureId, int textureTextId, String status) {

        this.textureId = textureId;
        this.textureTextId = textureTextId;
        this.status = status;

        float tempArray[];

        // 32 bytes hold 8 floats of 4 bytes each, an x and y for each of the four corners; native
        // byte order is needed because GL reads this memory directly.
        ByteBuffer vbb = ByteBuffer.allocateDirect(32);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        // Corners go around the rectangle in the order (x,y), (x,y+h), (x+w,y+h), (x+w,y); with
        // x=10, y=20, w=5, h=5 they are (10,20), (10,25), (15,25), (15,20).
        tempArray = new float[]{x, y, x, y + height, x + width,
                y + height, x + width, y};
        vertexBuffer.put(tempArray);
        // put() leaves the position at the end, so it is rewound to 0 or GL would start reading
        // past the data.
        vertexBuffer.position(0);

        ByteBuffer byteBuf = ByteBuffer.allocateDirect(32);
        byteBuf.order(ByteOrder.nativeOrder());
        textureBuffer = byteBuf.asFloatBuffer();
        // Each texture corner follows the vertex order above, so the full image from 0 to 1
        // stretches across the quad.
        tempArray = new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f,
                1.0f, 0.0f};
        textureBuffer.put(tempArray);
        textureBuffer.position(0);

        // 12 bytes hold 6 shorts, the indices of two triangles.
        ByteBuffer ibb = ByteBuffer.allocateDirect(12);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffers = ibb.asShortBuffer();
        // Triangles 0-1-2 and 2-3-0 share the diagonal from corner 0 to corner 2 and together
        // cover the rectangle.
        short indexTemp[] = new short[]{0, 1, 2, 2, 3, 0};
        indexBuffers.put(indexTemp);
        indexBuffers.position(0);

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void setTextureTextId(int textureTextId) {
        this.textureTextId = textureTextId;
    }

    public void draw() {

        GLES20.glEnableVertexAttribArray(SeatsRender.mPositionHandle);
        GLES20.glVertexAttribPointer(SeatsRender.mPositionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        GLES20.glEnableVertexAttribArray(SeatsRender.mTextCordHandle);
        GLES20.glVertexAttribPointer(SeatsRender.mTextCordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(SeatsRender.mTextureHandle, 0);
        GLES20.glUniformMatrix4fv(SeatsRender.mMVPMatrixHandle, 1, false, SeatsRender.projectionMatrix, 0);
        // The count of 6 must match the number of entries in indexBuffers.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indexBuffers);


        // The second pass draws the text texture on the same geometry after the seat image, so it
        // lands on top of it.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureTextId);

        GLES20.glUniform1i(SeatsRender.mTextureHandle, 0);
        GLES20.glUniformMatrix4fv(SeatsRender.mMVPMatrixHandle, 1, false, SeatsRender.projectionMatrix, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indexBuffers);

        // The attribute arrays are turned off again so the next draw call starts without them.
        GLES20.glDisableVertexAttribArray(SeatsRender.mPositionHandle);
        GLES20.glDisableVertexAttribArray(SeatsRender.mTextCordHandle);
    }
}
