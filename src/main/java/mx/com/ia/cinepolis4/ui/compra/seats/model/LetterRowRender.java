package mx.com.ia.cinepolis4.ui.compra.seats.model;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.FileHelper;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.SeatsRender;

public class LetterRowRender extends BaseBean {

  //buffers
  private FloatBuffer vertexBuffer = null;
  private FloatBuffer textureBuffer = null;
  private ShortBuffer indexBuffers;
  private int textureTextId = -1;

  /**
   * A textured rectangle for a row label at (x, y). It uses a texture id that is already loaded.
   */
  public LetterRowRender(float x, float y, float width, float height, int textureTextId) {
    this.textureTextId = textureTextId;

    //calcular el tamaño necesario
    int texture_size = FileHelper.getSheetSize(Math.max(width, height));
    //buffers creo un area con 4 vertices
    float[] vertex = {
        x, y,
        x, y + height,
        x + width, y + height,
        x + width, y
    };

    /*ByteBuffer vbb es un buffer de memoria para guardar las coordenadas en x y
    */
    ByteBuffer vbb = ByteBuffer.allocateDirect(vertex.length * 4);
    vbb.order(ByteOrder.nativeOrder());
    //convierto el ByteBuffer en un FloatBuffer
    vertexBuffer = vbb.asFloatBuffer();
    //agregar el vetor al arreglo en el buffer
    vertexBuffer.put(vertex);
    //instruccion que hay que llamar cada que se agrega contenido al buffer
    vertexBuffer.position(0);

    //creo el FloatByteBuffer para el archivo de la textura
    float[] texture = {
        0.0f, 0.0f,
        0.0f, height / texture_size,
        width / texture_size, height / texture_size,
        width / texture_size, 0.0f
    };

    //textBuf es un buffer para guardar las coordenadas de la textura cada coordenada es un float
    ByteBuffer textBuf = ByteBuffer.allocateDirect(texture.length * 4);
    textBuf.order(ByteOrder.nativeOrder());
    textureBuffer = textBuf.asFloatBuffer();
    textureBuffer.put(texture);
    textureBuffer.position(0);
    //short indexBuffers es un buffer donde se definen las caras del rectangulo, 2 caras
    //cada caras es de short

    short[] index = {0, 1, 2, 2, 3, 0};
    ByteBuffer indice = ByteBuffer.allocateDirect(index.length * 2);
    indice.order(ByteOrder.nativeOrder());
    indexBuffers = indice.asShortBuffer();
    indexBuffers.put(index);
    indexBuffers.position(0);
  }

  /**
   * Relies on the SeatsRender handles and projectionMatrix already being set. Must run on the GL
   * thread with the context current.
   */
  public void draw() {
    //Bind del objeto a la posicion posicion
    GLES20.glEnableVertexAttribArray(SeatsRender.mPositionHandle);
    //le digo que usar el handler de las coordenadas
    GLES20.glVertexAttribPointer(SeatsRender.mPositionHandle, 2, GLES20.GL_FLOAT, false, 0,
        vertexBuffer);

    //Bind a la textura
    GLES20.glEnableVertexAttribArray(SeatsRender.mTextCordHandle);
    GLES20.glVertexAttribPointer(SeatsRender.mTextCordHandle, 2, GLES20.GL_FLOAT, false, 0,
        textureBuffer);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureTextId);
    // The sampler is set to unit 0 to match the glActiveTexture call above.
    GLES20.glUniform1i(SeatsRender.mTextureHandle, 0);

    //Bind a la matriz projectionMatrix
    GLES20.glUniformMatrix4fv(SeatsRender.mMVPMatrixHandle, 1, false, SeatsRender.projectionMatrix,
        0);

    //Draw
    GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indexBuffers);

    // Both attributes are disabled after each draw, so every draw must enable and point them
    // again.
    GLES20.glDisableVertexAttribArray(SeatsRender.mPositionHandle);
    GLES20.glDisableVertexAttribArray(SeatsRender.mTextCordHandle);
  }
}
