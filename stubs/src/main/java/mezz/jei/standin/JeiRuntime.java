// Stand-in for JEI's plugin loading and runtime: finds @JeiPlugin classes, runs their registration steps in JEI's order, keeps what they register.
package mezz.jei.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import standin.Launcher;

public final class JeiRuntime {
    private static final Logger LOGGER = LoggerFactory.getLogger("JEI");
    private static volatile JeiRuntime current;

    private final List<IModPlugin> plugins;
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final List<ClickArea> clickAreas = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private JeiRuntime(List<IModPlugin> plugins) {
        this.plugins = List.copyOf(plugins);
    }

    /** Creates every @JeiPlugin IModPlugin class under the package paths (e.g. "com/raltavex") and runs them. */
    public static JeiRuntime start(ClassLoader loader, String... packagePaths) {
        List<IModPlugin> found = new ArrayList<>();
        for (String packagePath : packagePaths) {
            for (String className : Launcher.modClasses(packagePath)) {
                if (standin.MixinAgent.isMixinClass(className)) continue; // never loaded as classes
                Class<?> type;
                try {
                    type = Class.forName(className, false, loader);
                } catch (ClassNotFoundException | LinkageError e) {
                    continue;
                }
                if (!type.isAnnotationPresent(JeiPlugin.class) || !IModPlugin.class.isAssignableFrom(type)) continue;
                try {
                    found.add((IModPlugin) type.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                    LOGGER.error("Failed to create JEI plugin {}", className, e);
                }
            }
        }
        return start(found);
    }

    /**
     * Runs the plugins step by step (all categories, then all recipes, catalysts, GUI handlers), as
     * JEI does. A plugin that throws is logged and the others go on. Replaces the previous runtime.
     */
    public static JeiRuntime start(List<IModPlugin> plugins) {
        // Only four plugin steps run here, while JEI also calls others, such as
        // registerItemSubtypes before the categories and onRuntimeAvailable once its runtime is
        // ready.
        JeiRuntime runtime = new JeiRuntime(plugins);
        runtime.call("registerCategories", plugin -> plugin.registerCategories(runtime.new CategoryRegistration()));
        runtime.call("registerRecipes", plugin -> plugin.registerRecipes(runtime.new RecipeRegistration()));
        runtime.call("registerRecipeCatalysts", plugin -> plugin.registerRecipeCatalysts(runtime.new CatalystRegistration()));
        runtime.call("registerGuiHandlers", plugin -> plugin.registerGuiHandlers(runtime.new GuiHandlerRegistration()));
        current = runtime;
        return runtime;
    }

    /** The runtime of the last start, or null before JEI ran. */
    public static JeiRuntime current() {
        return current;
    }

    private void call(String step, Consumer<IModPlugin> action) {
        for (IModPlugin plugin : plugins) {
            try {
                action.accept(plugin);
            } catch (RuntimeException | LinkageError e) {
                String id = plugin.getClass().getName();
                errors.add(id + "." + step + ": " + e);
                LOGGER.error("Caught an error from mod plugin: {} {}", id, step, e);
            }
        }
    }

    public List<IModPlugin> plugins() {
        return plugins;
    }

    public List<IRecipeCategory<?>> categories() {
        return List.copyOf(categories.values());
    }

    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> category(RecipeType<T> type) {
        return (IRecipeCategory<T>) categories.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(RecipeType<T> type) {
        return (List<T>) List.copyOf(recipes.getOrDefault(type, List.of()));
    }

    public List<ItemStack> catalysts(RecipeType<?> type) {
        return List.copyOf(catalysts.getOrDefault(type, List.of()));
    }

    public List<ClickArea> clickAreas() {
        return List.copyOf(clickAreas);
    }

    /** Errors from plugins and registrations JEI refused, in the order they happened. */
    public List<String> errors() {
        return List.copyOf(errors);
    }

    /** Lays the recipe out with its category, as JEI does when it shows the recipe. */
    public <T> List<Slot> layout(RecipeType<T> type, T recipe) {
        IRecipeCategory<T> category = category(type);
        if (category == null) throw new IllegalArgumentException("No recipe category registered for " + type);
        List<Slot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return new IRecipeSlotBuilder() {
                @Override
                public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
                    slot.stacks().addAll(Arrays.asList(ingredient.m_43908_()));
                    return this;
                }
            };
        };
        // JEI passes the focuses the player is looking up, but this stub always passes
        // IFocusGroup.EMPTY.
        category.setRecipe(builder, recipe, IFocusGroup.EMPTY);
        return slots;
    }

    private boolean knownType(RecipeType<?> type, String what) {
        if (categories.containsKey(type)) return true;
        errors.add(what + " for " + type + ": no recipe category is registered for this recipe type");
        LOGGER.error("{} for {}: no recipe category is registered for this recipe type", what, type);
        return false;
    }

    private final class CategoryRegistration implements IRecipeCategoryRegistration {
        @Override
        public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
            for (IRecipeCategory<?> category : recipeCategories) {
                RecipeType<?> type = category.getRecipeType();
                if (categories.keySet().stream().anyMatch(t -> t.getUid().equals(type.getUid()))) {
                    throw new IllegalArgumentException("A RecipeCategory with uid " + type.getUid() + " has already been registered");
                }
                categories.put(type, category);
            }
        }

        @Override
        public IJeiHelpers getJeiHelpers() {
            // Each call gives a new helper whose drawables only hold their arguments and draw
            // nothing, unlike JEI's, which draw.
            return GuiHelper::new;
        }
    }

    private final class RecipeRegistration implements IRecipeRegistration {
        @Override
        public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
            if (!knownType(recipeType, "Recipes")) return;
            for (T recipe : list) {
                if (!recipeType.getRecipeClass().isInstance(recipe)) {
                    throw new IllegalArgumentException("Recipe " + recipe + " is not a " + recipeType.getRecipeClass().getName());
                }
            }
            recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
        }
    }

    private final class CatalystRegistration implements IRecipeCatalystRegistration {
        @Override
        public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
            for (RecipeType<?> type : recipeTypes) {
                if (knownType(type, "Catalyst " + ingredient)) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(ingredient);
            }
        }
    }

    private final class GuiHandlerRegistration implements IGuiHandlerRegistration {
        @Override
        public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> containerScreenClass,
                int xPos, int yPos, int width, int height, RecipeType<?>... recipeTypes) {
            if (recipeTypes.length == 0) throw new IllegalArgumentException("A click area needs at least one recipe type");
            clickAreas.add(new ClickArea(containerScreenClass, xPos, yPos, width, height, List.of(recipeTypes)));
        }
    }

    private static final class GuiHelper implements IGuiHelper {
        @Override
        public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
            return new TextureDrawable(resourceLocation, u, v, width, height);
        }

        @Override
        public IDrawable createDrawableItemStack(ItemStack ingredient) {
            return new ItemStackDrawable(ingredient);
        }
    }

    /** A region of a texture; JEI draws it at its own size. */
    public record TextureDrawable(ResourceLocation texture, int u, int v, int width, int height) implements IDrawable {
        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }
    }

    /** An item stack drawn as a 16 x 16 icon. */
    public record ItemStackDrawable(ItemStack stack) implements IDrawable {
        @Override
        public int getWidth() {
            return 16;
        }

        @Override
        public int getHeight() {
            return 16;
        }
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) {
    }

    /** Clicking this rectangle (relative to the screen's GUI origin) opens the recipe types. */
    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) {
    }
}
