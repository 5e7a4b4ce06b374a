/*
 * Builds and draws the OpenGL pieces of one seating area. The constructor creates a SeatRender for
 * each seat and a LetterRowRender for each row label, keyed by row index and then column index.
 * Touch handlers turn screen coordinates back into those indices, switch a seat between selected
 * and its original status, redraw it and report the change to the listener. The original status is
 * always read again from the Area model, because selection overwrites the SeatRender's status.
 * Texture ids come from static fields on SeatsRender.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.FileHelper;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.SeatsRender;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

import rx.Observable;

//en esta clase se muestra el rectangulo de cada area

public class AreaRender extends BaseBean {

  private Context context;
  private Area area;
  private AreaCategory areaCategory;
  private int areaNumber;
  private String areaCategoryCode;
  private int rowCount;
  private int columnCount;
  private float xOffset;
  private float yOffset;
  private float height;
  private float width;
  private float seatHeight;
  private float seatWidth;
  private SeatSelectedListener seatSelectedListener;
  /**
   * Keys are the rowIndex and columnIndex from each seat's position, the same indices the touch
   * math produces.
   */
  private HashMap<Integer, HashMap<Integer, SeatRender>> seats;
  private List<LetterRowRender> letterRows;
  private PreferencesHelper preferences;

  public AreaRender(Context context, Area area, AreaCategory areaCategory, float areaHeight,
                        float areaWidth, float yOffset, float xOffset,
                        SeatSelectedListener seatSelectedListener) {

    this.context = context;
    this.area = area;
    this.areaCategory = areaCategory;
    this.areaNumber = area.getAreaNumber();
    this.areaCategoryCode = area.getAreaCategoryCode();
    this.rowCount = area.getRowCount();
    this.columnCount = area.getColumnCount();
    this.xOffset = xOffset;
    this.yOffset = yOffset;
    this.height = areaHeight;
    this.width = areaWidth;
    // Cell size is the area size divided by the counts; for example, height 300 with 10 rows gives
    // cells 30 tall. A count of 0 gives Infinity through float division, with no exception.
    this.seatHeight = height / rowCount;
    this.seatWidth = width / columnCount;
    this.seatSelectedListener = seatSelectedListener;
    this.seats = new HashMap<>();
    this.letterRows = new ArrayList<>();
    this.preferences = CinepolisApplication.getInstance().getPreferences();
    // Seats are square, using the smaller cell side; cells 20 wide and 30 tall give 20×20 seats.
    float seatSize = Math.min(seatWidth, seatHeight);//caculo el mas pequeño
    float columnSeat;
    float rowSeat;

    for (SeatsRow seatsRow : area.getRows()) {

      //Una fila con todos los asientos, ordendamos por columnas
      HashMap<Integer, SeatRender> rowSeatsSorted = new HashMap<>();

      //Procesamos la fila con asientos
      rowSeat = 0;
      // The map key for a row is the rowIndex of its last seat. A row with no seats is stored
      // under 0 and its label is placed at y 0.
      int row = 0;
      for (Seat seat : seatsRow.getSeats()) {

        // Both axes are mirrored. With width 200, 10 columns and xOffset 0, column 0 sits at x 180
        // and column 9 at x 0. Row 0 gets the highest y, height minus seatHeight plus yOffset.
        row = seat.getPosition().getRowIndex();

        //Calculo la posicion del asiento
        //seat.getColumnIndex es la columna de la matriz
        columnSeat = width - ((seat.getPosition().getColumnIndex() + 1) * seatWidth) + xOffset;

        //seat.getRowIndex es la fila de la matriz
        rowSeat = height - ((seat.getPosition().getRowIndex() + 1) * seatHeight) + yOffset;

        //Obtener imagen del asiento
        int idTextureText;
        // A numeric id uses a preloaded texture. Anything thrown here, such as
        // NumberFormatException for a non-numeric id, falls back to rendering the id text as a
        // texture.
        try {
          //si el id se puede convertir en numero buscamos la imagen en los precargados
          int seatID = Integer.parseInt(seat.getId());
          idTextureText = SeatsRender.seatsColumnTextureTextIds.get(seatID);
        } catch (Exception ex) {
          //en caso de obtener una exception,significa que no podemos convertir el id en un numero
          //Generamos la imagen a partir del caracter
          idTextureText = FileHelper.loadText(seat.getId(), 64, true, 0);
        }

        //Crear el asiento
        SeatRender seatRender = new SeatRender(columnSeat, rowSeat, seatSize, seatSize,
            getIconSeat(seat.getStatus()), idTextureText, seat.getStatus());
        // A later seat with the same column index replaces an earlier one in this row.
        rowSeatsSorted.put(seat.getPosition().getColumnIndex(), seatRender);
      }

      //Procesamos la letra de la fila
      float letterRowSize = seatSize;
      // Row letters sit at x 0 rather than at xOffset, and at the y of the row's last seat.
      float xOffsetLetterRow = 0;
      float yOffsetLetterRow = rowSeat;
      LetterRowRender letterRowRender = new LetterRowRender(xOffsetLetterRow, yOffsetLetterRow,
          letterRowSize, letterRowSize,
          SeatsRender.seatsRowTextureTextIds.get(seatsRow.getPhysicalName()));
      letterRows.add(letterRowRender);

      // If two rows end on the same row index, the later one replaces the earlier in seats, but
      // both letters stay in letterRows.
      seats.put(row, rowSeatsSorted);
    }
  }

  public AreaCategory getAreaCategory() {
    return areaCategory;
  }

  public String getAreaCategoryCode() {
    return areaCategoryCode;
  }

  /**
   * Seats are drawn in HashMap iteration order, which is unspecified. Row letters are drawn after
   * all seats.
   */
  public void drawSeats() {
    //repaso cada asiento y lo renderizo en la captura

    for (Map.Entry<Integer, HashMap<Integer, SeatRender>> entry : seats.entrySet()) {
      HashMap<Integer, SeatRender> seatsRow = entry.getValue();

      for (Map.Entry<Integer, SeatRender> entrySeat : seatsRow.entrySet()) {
        SeatRender seat = entrySeat.getValue();

        seat.draw();
      }
    }

    //repasar todas las letras de las filas y generar el draw
    for (LetterRowRender letterRowRender : letterRows) {
      letterRowRender.draw();
    }

  }

  //Verificar que el touch lo realizo el usuario dentro del area
  public boolean touchInArea(float x, float y) {
    // Points exactly on an edge count as inside.
    return !(x < xOffset || x > xOffset + width || y < yOffset || y > yOffset + height);
  }

  /**
   * Inverts the layout math. With yOffset 100, height 300 and 10 rows, a touch at y 395 becomes
   * 295, then 10 − 9.83 = 0.17, which truncates to row 0, the seat drawn at y 370 to 400. A touch
   * at the bottom edge gives index 10, which has no seat, so nothing happens.
   */
  public void drawSelectedSeat(float x, float y) {
    //x y las cordenadas del asiento seleccionado
    y -= yOffset;
    x -= xOffset;
    int rowNumber = (int) (rowCount - (y / seatHeight));
    int columnNumber = (int) (columnCount - (x / seatWidth));

    //Verificar el tipo de asiento seleccionado
    if (seats.containsKey(rowNumber)) {
      // A missing column, such as a gap in the row, returns null, and the touch is ignored.
      SeatRender seatRender = seats.get(rowNumber).get(columnNumber);
      if (seatRender != null) {
        // Empty and Reserved seats are both selected and reported as true. Sold, House, Broken and
        // other statuses fall through with no effect. These checks compare against resource
        // strings, while getIconSeat matches literal names, so the two must hold the same text.
        if (seatRender.getStatus().equals(
            context.getString(R.string.seat_status_empty)) || seatRender.getStatus().equals(
            context.getString(R.string.seat_status_reserved))) {
          //Dibujar seleccion
          seatRender.setTextureId(SeatsRender.idTextureSeleccion);
          seatRender.setStatus(context.getString(R.string.seat_status_selected));
          seatRender.draw();

          //Generar Listener
          seatSelectedListener.onSelected(areaNumber, areaCategoryCode, rowNumber, columnNumber,
              true);
        } else if (seatRender.getStatus().equals(
            context.getString(R.string.seat_status_selected))) {
          //Regrear al seat original
          seatRender.setTextureId(getIconSeat(getOriginalStatus(rowNumber, columnNumber)));
          // Deselecting restores both texture and status from the Area model. A special seat that
          // was selected therefore goes back to Special.
          seatRender.setStatus(getOriginalStatus(rowNumber, columnNumber));
          seatRender.draw();

          //Generar Listener
          seatSelectedListener.onSelected(areaNumber, areaCategoryCode, rowNumber, columnNumber,
              false);
        } else if (seatRender.getStatus().equals(
            context.getString(R.string.seat_status_special))) {

          //Seleccionado
          seatRender.setTextureId(SeatsRender.idTextureSeleccion);
          // A special seat is selected like an empty one, but the user is also shown an alert
          // after the listener is called.
          seatRender.setStatus(context.getString(R.string.seat_status_selected));
          seatRender.draw();

          //listener
          seatSelectedListener.onSelected(areaNumber, areaCategoryCode, rowNumber, columnNumber,
              true);
          //Mostrar un mensaje al usuario sobre el asiento especial
          DialogBuilder.showAlertDialog(context.getString(
              R.string.seat_selection_special_seat_alert),
              context.getString(R.string.ok), context, true);
        }
      }
    }
  }

  /**
   * Flattens every seat in the area and takes the first one whose row and column match. It returns
   * the empty status when none matches. Each call scans the whole area, and each deselect calls it
   * twice.
   */
  private String getOriginalStatus(int rowNumber, int columnNumber) {

    String status = context.getString(R.string.seat_status_empty);
    List<Seat> seats = new ArrayList<>();
    List<Seat> seatSelected = new ArrayList<>();
    List<SeatsRow> rows = area.getRows();

    //Obtenemos el listado de todos los asientos en el area de las filas
    for (SeatsRow row : rows) {
      seats.addAll(row.getSeats());
    }

    // Observable.from over a list with no scheduler runs synchronously, so seatSelected is filled
    // before the size check.
    Observable.from(seats)
        .filter(
            seat -> seat.getPosition().getRowIndex() == rowNumber && seat.getPosition()
                .getColumnIndex() == columnNumber)
        .subscribe(seatSelected::add);

    //Buscamos si existe, si exite obtenemos el status
    if (seatSelected.size() > 0) {
      Seat originalSeat = seatSelected.get(0);
      status = originalSeat.getStatus();
    }

    return status;
  }

  /**
   * Uses the same index math as the touch selection, but only shows a toast, and only when the
   * seat found there is still in the empty status.
   */
  public void clickUnselectedSeatArea(float x, float y) {
    y -= yOffset;
    x -= xOffset;

    int rowNumber = (int) (rowCount - (y / seatHeight));
    int columnNumber = (int) (columnCount - (x / seatWidth));

    if (seats.containsKey(rowNumber)) {
      SeatRender seatRender = seats.get(rowNumber).get(columnNumber);
      if (seatRender != null
          && seatRender.getStatus().equals(context.getString(R.string.seat_status_empty))) {
        Toast toast = Toast.makeText(context, context.getString(
            R.string.seat_selection_unselected_seat), Toast.LENGTH_LONG);
        toast.show();
      }
    }
  }

  /**
   * Marks a seat selected by its indices without checking its status and without calling the
   * listener.
   */
  public void drawSelectedSeat(int rowNumber, int columnNumber) {
    if (seats.containsKey(rowNumber)) {
      SeatRender seatRender = seats.get(rowNumber).get(columnNumber);
      if (seatRender != null) {
        seatRender.setTextureId(SeatsRender.idTextureSeleccion);
        seatRender.setStatus(context.getString(R.string.seat_status_selected));
        seatRender.draw();
      }
    }
  }

  /**
   * Restores the seat's original texture and status by its indices, without calling the listener.
   */
  public void drawUnSelectedSeat(int rowNumber, int columnNumber) {
    if (seats.containsKey(rowNumber)) {
      SeatRender seatRender = seats.get(rowNumber).get(columnNumber);
      if (seatRender != null) {
        seatRender.setTextureId(getIconSeat(getOriginalStatus(rowNumber, columnNumber)));
        seatRender.setStatus(getOriginalStatus(rowNumber, columnNumber));
        seatRender.draw();
      }
    }
  }

  /**
   * Maps a status string to a texture id; a null status makes the switch throw.
   */
  private int getIconSeat(String seatStatus) {
    //LLenar el tipo de silla,Color del asiento dependerá del status
    int seatTextureID;
    switch (seatStatus) {
      case "Empty":
      case "Reserved":
        // Empty and Reserved seats take a color from the area number mod 5: 1→A, 2→B, 3→C, 4→D,
        // anything else→E. For example, area 6 gets A and area 5 gets E, and a negative remainder
        // such as −1 also falls to E.
        if (areaNumber % 5 == 1) {
          seatTextureID = SeatsRender.idTextureAreaA;
        } else if (areaNumber % 5 == 2) {
          seatTextureID = SeatsRender.idTextureAreaB;
        } else if (areaNumber % 5 == 3) {
          seatTextureID = SeatsRender.idTextureAreaC;
        } else if (areaNumber % 5 == 4) {
          seatTextureID = SeatsRender.idTextureAreaD;
        } else {
          seatTextureID = SeatsRender.idTextureAreaE;
        }

        break;
      case "Sold":
      case "House":
      case "Broken":
      case "Placeholder":
        seatTextureID = SeatsRender.idTextureOcupado;
        break;
      case "Special":
        seatTextureID = SeatsRender.idTextureSillaRuedas;
        break;
      default:
        // Any unlisted status, including the selected one, gets the selection texture.
        seatTextureID = SeatsRender.idTextureSeleccion;
        break;
    }

    return seatTextureID;
  }
}
