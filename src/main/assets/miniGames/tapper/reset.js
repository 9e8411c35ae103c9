resetGame();
