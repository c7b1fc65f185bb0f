/*
 * Builds one node of each kind (Sheet, Layer, Slot, Wrapper) over a 3-by-4 Grid and checks what
 * each reports: its final flag, the indices of its wrapper and owner, its cell or slice arrays,
 * its label and the offsets it reads from a Region2.
 */
package app.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import model.Cell;
import model.Grid;
import model.Point;
import model.Region2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GridModelTest {

    @Test
    public void nodesAnswerTheirQueries() {
        Grid grid = new Grid(3, 4);
        Cell cell = new Cell(2, 1);

        // The expected cells are row 2, columns 0 to 3, which is the whole row of the passed
        // Cell(2, 1) in a grid four columns wide; owner index 5 matches the Region2 passed last.
        Sheet sheet = new Sheet(3, 4, grid, cell, new Point(0, 0), new Point(2, 3), new Region2(5));
        assertTrue(sheet.finalNode);
        assertEquals(9, sheet.getWrapper().getIndex());
        assertEquals(5, sheet.getOwner().getIndex());
        assertEquals(4, sheet.getCells().length);
        for (int c = 0; c < 4; c++) {
            assertEquals(2, sheet.getCells()[c].row);
            assertEquals(c, sheet.getCells()[c].column);
        }

        Layer layer = new Layer(10, 20, grid, new Cell(0, 3), new Point(1, 1), "top");
        assertEquals(3, layer.getOwner().getIndex());
        assertEquals("top", layer.getLabel());
        assertEquals(4, layer.getSlices().length);

        Region2 region = new Region2(7);
        Slot slot = new Slot(2, 5, region);
        assertFalse(slot.finalNode);
        assertEquals(7, slot.innerOffset());
        // getInner returns an object other than the region passed in, yet innerOffset still
        // reports that region's 7.
        assertNotSame(region, slot.getInner());

        Wrapper wrapper = new Wrapper(1, 2, region, "w");
        assertEquals(7, wrapper.innerLeft());
        assertEquals(2, wrapper.getLeft());
    }
}
